package setting

import android.util.Log

/** The app's log, under the tag last set. */
object AppLogger {
    private var tag = "MagicCut"

    /**
     * The tag is shared, so a change here applies to every later call in the app.
     */
    fun tag(tag: String) {
        this.tag = tag
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(e: Throwable) {
        Log.w(tag, e)
    }

    fun error(e: Throwable) {
        Log.e(tag, e.message, e)
    }
}
