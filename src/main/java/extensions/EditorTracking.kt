package extensions

import tracking.EditorTracker
import tracking.TrackingEvent

/**
 * Only builds the event; the caller still has to send it.
 */
fun EditorTracker.screenOpened() = TrackingEvent("TEMPLATE_EDITOR_LAUNCH")
