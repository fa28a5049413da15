package ixvelio.app.magiccut.screen.editor.main.preview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import ui.layer.LayerWrapper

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
        for (i in layout.childCount - 1 downTo 0) {
            val child = layout.getChildAt(i)
            if (child === layout.backgroundView || child.visibility != View.VISIBLE) continue
            val target = (child as? LayerWrapper)?.mainView ?: child
            if (target.width == 0) continue
            val point = floatArrayOf(x - target.left - target.translationX, y - target.top - target.translationY)
            val inverse = android.graphics.Matrix()
            target.matrix.invert(inverse)
            inverse.mapPoints(point)
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= target.width && point[1] <= target.height) return child
        }
        return layout.backgroundView
    }

    fun start(target: View) = onStart(target)

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val target = findLayerAt(e.x, e.y) ?: return false
        view.onSingTapListener?.invoke(target.id)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val target = findLayerAt(e.x, e.y) ?: return false
        view.onDoubleTapListener?.invoke(target.id)
        return true
    }
}
