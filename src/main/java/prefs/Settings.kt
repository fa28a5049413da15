package prefs

import android.app.Application
import android.content.Context
import util.AppContextProvider

// The app's "snap_edit" preferences.
object Settings {
    fun application(): Application = AppContextProvider.getContext().applicationContext as Application

    fun put(application: Application, key: String, value: String) {
        // This writes to the same "snap_edit" file that Preference uses. apply returns before the
        // disk write finishes.
        application.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
