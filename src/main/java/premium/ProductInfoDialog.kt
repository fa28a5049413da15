package premium

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import formatting.PeriodFormatter
import ixvelio.app.magiccut.R
import products.StoreProduct

/** The details of the selected plan: price, billing period, free trial or intro offer. */
class ProductInfoDialog(private val product: StoreProduct) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prompt = when {
            product.hasFreeTrial() -> getString(
                R.string.premium_plan_prompt_free_trial,
                PeriodFormatter.format(product.getFreeTrialPeriod(), resources),
                "${product.getFormattedPrice()}/${PeriodFormatter.format(product.getBillingPeriod(), resources)}",
            )
            product.isOneTimePurchase() -> getString(R.string.premium_plan_prompt_lifetime, product.getFormattedPrice())
            product.getDiscountPhase() != null -> getString(
                R.string.premium_plan_prompt_pay_upfront,
                product.getDiscountedFormattedPrice(),
                PeriodFormatter.formatRepeated(resources, product.getDiscountPeriod(), product.getDiscountCycleCount()),
                "${product.getFormattedPrice()}/${PeriodFormatter.format(product.getBillingPeriod(), resources)}",
            )
            else -> "${product.getFormattedPrice()}/${PeriodFormatter.format(product.getBillingPeriod(), resources)}"
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(product.getTitle())
            .setMessage(prompt)
            .setPositiveButton(R.string.popup_ok, null)
            .create()
    }
}
