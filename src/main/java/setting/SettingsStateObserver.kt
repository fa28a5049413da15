/*
 * Passes the view model's settings state to a SettingsStateCollector bound to this activity.
 */
package setting

import ixvelio.app.magiccut.screen.setting.SettingActivity

suspend fun SettingActivity.settingsStateObserver() {
    this.viewModel.settingsState.collectState(
        SettingsStateCollector(
            context = this
        )
    )
}
