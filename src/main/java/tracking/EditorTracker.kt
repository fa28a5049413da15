package tracking

import analytics.Analytics
import android.os.Bundle

// The layer editor's analytics events.
object EditorTracker

class TrackingEvent(private val name: String) {
    fun log() {
        // Every event goes out with an empty Bundle, so no parameters are sent.
        Analytics.getInstance().tracker.logEvent(null, name, Bundle(), false)
    }
}

fun EditorTracker.backPressed() = TrackingEvent("TEMPLATE_EDITOR_CLICK_BACK")
