package ixvelio.app.magiccut.screen.editor.main.preview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import ui.layer.LayerWrapper
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Finds the layer under a touch and reports taps on it to the preview's tap listeners; onStart
 * runs when a move or pinch begins on a layer.
 */
class LayerGestureListener(
    private val view: EditorPreviewView,
    private val onStart: (View) -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    private val container: LayerLayout
        get() = view.findViewById<LayerLayout>(R.id.layer_container)!!

    // The topmost visible layer whose drawn bounds hold the point (in the preview's coordinates);
    // the background when no layer does.
    fun findLayerAt(x: Float, y: Float): View? {
        val layout = container
        // Later children draw on top, so the search runs from the last child down.
        for (i in layout.childCount - 1 downTo 0) {
            val child = layout.getChildAt(i)
            if (child === layout.backgroundView || child.visibility != View.VISIBLE) continue
            val target = (child as? LayerWrapper)?.mainView ?: child
            // A layer that has not been laid out yet cannot be hit.
            if (target.width == 0) continue
            // The point seen from the layer's center, turned back and unscaled.
            val dx = x - (target.x + target.width / 2f)
            val dy = y - (target.y + target.height / 2f)
            val angle = Math.toRadians(target.rotation.toDouble())
            // Rotates the offset back by the view's rotation around its center and divides out the
            // scale. For a layer at 90°, a point 10 px right of its center becomes (0, -10) in the
            // layer's own frame.
            val localX = ((dx * cos(angle) + dy * sin(angle)) / target.scaleX).toFloat()
            val localY = ((-dx * sin(angle) + dy * cos(angle)) / target.scaleY).toFloat()
            if (abs(localX) <= target.width / 2f && abs(localY) <= target.height / 2f) return child
        }
        return layout.backgroundView
    }

    fun start(target: View) = onStart(target)

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val target = findLayerAt(e.x, e.y) ?: return false
        // Taps on the background also report an id, since the background view has a generated one.
        view.onSingTapListener?.invoke(target.id)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val target = findLayerAt(e.x, e.y) ?: return false
        view.onDoubleTapListener?.invoke(target.id)
        return true
    }
}
