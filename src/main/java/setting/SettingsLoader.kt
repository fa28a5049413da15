/*
 * Collects the activity's settings store flow, wrapped in SettingsFlow, into a SettingsCollector.
 */
package setting

import ixvelio.app.magiccut.screen.setting.SettingActivity

suspend fun SettingActivity.settingsLoader() {
    SettingsFlow(SettingsStore.of(this).flow()).collect(SettingsCollector(this))
}
