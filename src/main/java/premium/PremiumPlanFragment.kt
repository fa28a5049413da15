/*
 * Shows one purchase plan in a full-screen dialog: a tinted title, a price guideline, a trial-day
 * count and buttons to subscribe, close, view all plans, open terms or act on the subscription.
 * Every text is built once in onViewCreated from the plan passed to the constructor. onStart then
 * stretches the dialog window edge to edge, and view-model status changes go to a FragmentCallback
 * while the view exists.
 */
package premium

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import billing.ProductDetails
import callback.FragmentCallback
import databinding.PremiumPurchaseDetailBinding
import java.util.Locale
import observer.FunctionObserver as ObserverAdapter
import org.joda.time.Period
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.magiccut.R
import formatting.PeriodFormatter.format as formatPeriod
import formatting.PeriodFormatter.formatRepeated as formatPeriodPlural
import billing.Product
import premium.PremiumPlanDialog as PremiumDetailDialog
import premium.PremiumPlanClickListener as PremiumDetailClickListener

/**
 * The plan lives only in this constructor argument, not in the arguments bundle, so a recreated
 * fragment has none.
 */
class PremiumPlanFragment(private val plan: ProductDetails? = null) : DialogFragment() {

    /**
     * Koin creates or reuses the view model on first access, scoped to this fragment.
     */
    private val viewModel by viewModel<PremiumPlanViewModel>()
    private lateinit var binding: PremiumPurchaseDetailBinding

    /** The view model, the plan and the back step as the detail's click listener reads them. */
    @JvmField
    val `viewModelLazy$delegate` = viewModel<PremiumPlanViewModel>()

    /**
     * The same plan seen as a Product; null when the fragment was built without one.
     */
    @JvmField
    val selectedProduct: Product? = plan

    fun onBack() = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PremiumPurchaseDetailBinding.inflate(inflater, container, false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.Theme_IxveLio_TransparentStatusBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PremiumDetailDialog(this, requireContext())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window!!.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            // Translucent status is cleared and system bar drawing is enabled so the transparent
            // statusBarColor takes effect, while the fullscreen layout flag lets content run under
            // the bar.
            clearFlags(FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a rotation or a restore the system makes the dialog again with no plan; that copy
        // closes, and the plan list under it stays.
        val plan = plan ?: return dismiss()
        val premiumDetailHow = getString(R.string.premium_detail_how)
        val premiumTitleFreeTrial = getString(R.string.premium_detail_free_trial)
        val work = getString(R.string.premium_detail_work)
        val textStr = SpannableStringBuilder().apply {
            append("$premiumDetailHow\n")
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the green from spreading to the work text appended
            // right after it.
            append(premiumTitleFreeTrial, ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_400)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" $work")
        }
        binding.tvTitle.text = SpannedString(textStr)

        // Checks run in order: free trial, then recurring non-lifetime subscription, then
        // lifetime, else cancel-anytime, so a free-trial plan always gets the trial text whatever
        // its other flags.
        binding.tvPurchaseGuideline.text = if (plan.isFreeTrial) {
            getString(
                R.string.premium_plan_prompt_free_trial,
                formatPeriod(plan.trialPeriod, resources),
                "${plan.price} ${plan.trialDuration.replaceFirstChar { trialUnit -> trialUnit.lowercase(Locale.getDefault()) }}"
            )
        } else if (plan.isSubscription && !plan.isLifetime) {
            // A count above one picks the pay-as-you-go text and the repeated period format; a
            // count of one or less picks pay-upfront with a single period.
            getString(
                if (plan.count > 1) R.string.premium_plan_prompt_pay_as_you_go else R.string.premium_plan_prompt_pay_upfront,
                plan.fullPrice,
                if (plan.count > 1) formatPeriodPlural(resources, plan.periodUnit, plan.count) else formatPeriod(plan.periodUnit, resources),
                "${plan.price}/${formatPeriod(plan.basePeriod, resources)}"
            )
        } else {
            if (plan.isLifetime) {
                getString(
                    R.string.premium_plan_prompt_lifetime,
                    plan.fullPrice
                )
            } else {
                getString(R.string.premium_plan_prompt_cancel_anytime)
            }
        }

        // Free trial wins over lifetime here too, so a plan flagged both shows the trial button.
        binding.btnSubscribe.text = if (plan.isFreeTrial) {
            getString(R.string.premium_plan_subscribe_button_with_trial)
        } else if (plan.isLifetime) {
            getString(R.string.premium_plan_purchase_button)
        } else {
            getString(R.string.premium_plan_subscribe_button)
        }

        val periodTime = Period.parse(plan.trialPeriod)
        // The day count is weeks times seven plus days of the ISO-8601 period: P1W3D gives 7 + 3 =
        // 10, and months or years add nothing.
        val trialPeriodString = getString(R.string.premium_detail_day_x, (periodTime.weeks.times(7) + periodTime.days).toString())
        binding.tvDayFinal.text = trialPeriodString

        // The second argument selects which action the shared listener performs.
        binding.btnSubscribe.setOnClickListener(PremiumDetailClickListener(this, 3))
        binding.ibClose.setOnClickListener(PremiumDetailClickListener(this, 4))
        binding.tvViewAllPlans.setOnClickListener(PremiumDetailClickListener(this, 5))
        binding.tvTermAndPolicy.setOnClickListener(PremiumDetailClickListener(this, 0))
        binding.tvSubscriptionAction.setOnClickListener(PremiumDetailClickListener(this, 1))

        // Observing with viewLifecycleOwner ends delivery once the dialog's view is destroyed,
        // even if the fragment object is kept.
        viewModel.statusLive.observe(viewLifecycleOwner, ObserverAdapter(2, FragmentCallback(this, 28)))
    }
}
