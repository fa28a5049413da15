package viewutils

import android.graphics.PointF
import android.os.SystemClock
import android.view.View
import ui.layer.LayerWrapper

// The view's center in its parent, moves included; rotation and scale keep the center in place.
// A layer's center is that of its image.
fun View.getCenterPoint(): PointF =
    if (this is LayerWrapper) mainView.getCenterPoint() else PointF(x + width / 2f, y + height / 2f)

// Clicks closer than half a second to the previous one are ignored, so a double tap acts once.
fun View.setSafeClickListener(action: (View) -> Unit) {
    // Held in the listener's closure, so each view has its own timer; calling this again starts a
    // new one.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            action(it)
        }
    }
}

