package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ui.layer.LayerView
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and rotates the selected layer: one finger drags it, two fingers pinch and turn
 * it. Dragging a layer that is not selected selects it first; a locked (disabled) layer does not
 * move. Taps go to the gesture listener.
 */
class MultiTouchListener(
    context: Context,
    private val gestureListener: LayerGestureListener,
    private val onMove: (View) -> Unit,
    private val onSelect: (View?) -> Unit,
    private val onEnd: (View) -> Unit,
) : View.OnTouchListener {

    var selectedView: View? = null

    private val detector = GestureDetector(context, gestureListener)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var target: View? = null
    private var moving = false
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event goes through the detector first, so taps and double taps are seen alongside
        // the drag handling below.
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The background view can be the target here, and so can null.
                target = gestureListener.findLayerAt(event.x, event.y)
                moving = false
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
            }

            // Only the second finger starts a pinch; a third leaves the baselines alone. A pinch
            // acts on the selected layer when there is one, whatever lies under the fingers. The
            // baselines are reset so the first move does not jump.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                if (selectedView != null) target = selectedView
                lastX = midX(event)
                lastY = midY(event)
                lastSpan = span(event)
                lastAngle = angle(event)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down continues the drag from where it is.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }

            MotionEvent.ACTION_MOVE -> {
                val layer = target ?: return true
                if (!moving) {
                    // One finger has to travel past the touch slop before anything moves; two
                    // fingers start at once. With a slop of 24 px, a 20 px drift is treated as no
                    // move.
                    if (event.pointerCount < 2 && hypot(event.x - downX, event.y - downY) < touchSlop) return true
                    moving = true
                    // Selection and onStart happen once per gesture, even for a locked layer; the
                    // lock only stops the transform below.
                    if (selectedView !== layer) onSelect(layer)
                    gestureListener.start(layer)
                }
                if (!layer.isEnabled) return true
                // A target that is not a LayerView gets selected but is never moved.
                val transformable = layer as? LayerView ?: return true
                if (event.pointerCount >= 2) {
                    val x = midX(event)
                    val y = midY(event)
                    val span = span(event)
                    val angle = angle(event)
                    transformable.translateXBy(x - lastX)
                    transformable.translateYBy(y - lastY)
                    // Skipped when either span is zero, which would make the factor zero or
                    // infinite.
                    if (lastSpan > 0f && span > 0f) transformable.scaleBy(span / lastSpan)
                    transformable.rotateBy(angle - lastAngle)
                    lastX = x
                    lastY = y
                    lastSpan = span
                    lastAngle = angle
                } else {
                    transformable.translateXBy(event.x - lastX)
                    transformable.translateYBy(event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
                onMove(layer)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val layer = target
                // onEnd fires only for gestures that got past the slop, so a plain tap never
                // reports an end.
                if (moving && layer != null) onEnd(layer)
                target = null
                moving = false
            }
        }
        return true
    }

    private fun midX(event: MotionEvent) = (event.getX(0) + event.getX(1)) / 2f

    private fun midY(event: MotionEvent) = (event.getY(0) + event.getY(1)) / 2f

    private fun span(event: MotionEvent) = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    /**
     * Degrees in -180..180. Screen y grows downward, so a positive change turns the layer
     * clockwise, the same sense as View.rotation.
     */
    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)).toDouble()).toFloat()
}
