/*
 * Restarts settingsLoader each time the activity reaches STARTED and cancels it when the activity
 * stops.
 */
package setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.magiccut.screen.setting.SettingActivity

suspend fun SettingActivity.settingsLauncher() {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        settingsLoader()
    }
}
