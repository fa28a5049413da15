package logging

import android.util.Log

// Records a failure that the app recovers from; there is no crash reporting service here, so it
// goes to the log.
object ErrorLogger {
    @JvmStatic
    fun handleRecordException(e: Throwable) {
        // The throwable is passed along so the log keeps its stack trace.
        Log.e("ErrorLogger", "Recorded exception", e)
    }
}
