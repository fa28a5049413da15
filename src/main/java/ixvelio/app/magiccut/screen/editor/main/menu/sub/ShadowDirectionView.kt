package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Dial for the shadow direction: value is the angle in degrees (0 = right, 90 = below), shown by
 * turning the dial; dragging around its centre sets it.
 */
class ShadowDirectionView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val listeners = mutableListOf<(Int, Boolean) -> Unit>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.DKGRAY
    }

    private var angle: Float = 0f

    var value: Float
        get() = angle
        set(new) = setValue(new, false)

    fun addOnChangeListener(listener: (Int, Boolean) -> Unit) {
        listeners.add(listener)
    }

    private fun setValue(new: Float, fromUser: Boolean) {
        // Wraps any angle into 0 up to 360, keeping its direction. For example -90 becomes 270 and
        // 450 becomes 90.
        val newAngle = (new % 360 + 360) % 360
        // Rotation is applied before the equality check, so the dial turns even when listeners are
        // not told.
        rotation = newAngle
        if (newAngle == angle) return
        angle = newAngle
        // Listeners get the angle rounded to whole degrees. fromUser is true only for touches.
        listeners.forEach { it(newAngle.roundToInt(), fromUser) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled dial ignores touches and does not claim them.
        if (!isEnabled) return false
        val location = IntArray(2)
        (parent as View).getLocationOnScreen(location)
        // The centre is in screen coordinates, the same space as rawX and rawY.
        val centerX = location[0] + left + width / 2f
        val centerY = location[1] + top + height / 2f
        // Screen y grows downward, so a touch straight below the centre gives 90 and one straight
        // above gives -90, which wraps to 270.
        val degrees = Math.toDegrees(atan2(event.rawY - centerY, event.rawX - centerX).toDouble())
        setValue(degrees.toFloat(), true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is inset by the stroke width so the ring is not clipped at the edge.
        val radius = min(cx, cy) - paint.strokeWidth
        // The dial is drawn faded while disabled.
        paint.alpha = if (isEnabled) 255 else 90
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(cx, cy, radius, paint)
        paint.style = Paint.Style.FILL
        // The pointer is drawn at angle 0, to the right; the view's rotation turns it to the
        // value.
        canvas.drawLine(cx, cy, cx + radius, cy, paint)
        canvas.drawCircle(cx + radius, cy, paint.strokeWidth * 2, paint)
    }
}
