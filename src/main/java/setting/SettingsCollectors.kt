package setting

import android.view.View
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.setting.SettingActivity
import ixvelio.app.magiccut.screen.setting.SettingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Puts the stored settings into the screen's state. */
class SettingsCollector(private val activity: SettingActivity) : FlowCollector<Settings> {
    override suspend fun emit(value: Settings) {
        // The order matters: a user who is not pro always sees the standard plan, and lifetime
        // comes before the subscription name, which is empty when unknown.
        val plan = when {
            !value.isPro -> activity.getString(R.string.setting_plan_standard)
            value.isLifetime -> activity.getString(R.string.premium_plan_lifetime_title)
            else -> activity.getString(R.string.premium_plan_current_subscription, value.planName.orEmpty())
        }
        // The unlock banner shows only for users who are not pro.
        activity.viewModel.settingsState.value = SettingsState(plan, !value.isPro)
    }
}

/** Shows the screen's state. */
class SettingsStateCollector(private val context: SettingActivity) : FlowCollector<SettingsState?> {
    override suspend fun emit(value: SettingsState?) {
        // A null state leaves the views as they are.
        if (value == null) return
        context.binding.tvPlan.text = value.plan
        context.binding.bannerUnlockPro.visibility = if (value.showUnlockPro) View.VISIBLE else View.GONE
    }
}

suspend fun <T> Flow<T>.collectState(collector: FlowCollector<T>) = collect(collector)
