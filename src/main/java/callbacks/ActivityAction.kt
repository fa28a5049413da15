package callbacks

import ixvelio.app.magiccut.screen.onboarding.OnboardingActivity

/** Callback bound to an activity; [kind] picks what it does (15: the onboarding is done, go home). */
class ActivityAction(private val activity: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 15 does nothing; the cast happens only for 15.
        when (kind) {
            15 -> (activity as OnboardingActivity).openHome()
        }
    }
}
