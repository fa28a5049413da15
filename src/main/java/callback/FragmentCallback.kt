package callback

import androidx.fragment.app.DialogFragment
import premium.PremiumPlanStatus

/** Kind 28: the plan detail closes once a purchase starts, so the premium screen shows its outcome. */
class FragmentCallback(private val fragment: DialogFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        // Every other status leaves the plan detail open.
        if (status == PremiumPlanStatus.Processing) fragment.dismiss()
    }
}
