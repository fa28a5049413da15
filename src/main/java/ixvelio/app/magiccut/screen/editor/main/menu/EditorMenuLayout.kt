/*
 * Lets a panel be resized by vertical drags that begin near its top edge, keeping its height
 * between one third and two thirds of the screen height. onInterceptTouchEvent records the start
 * on ACTION_DOWN, resizes live on ACTION_MOVE once a drag is confirmed, and on ACTION_UP snaps to
 * the min, middle or max height with an animation. The callback hears the old and new height
 * before each change.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.min
import uiutil.DimensionUtils

class EditorMenuLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private var touchStartY: Float = 0F
    private var touchStartedInHandle: Boolean = false
    private var isDragging: Boolean = false
    /**
     * The bounds use the whole display; on a 2400-pixel-tall screen max is 1600, min 800 and
     * middle 1200.
     */
    private val maxHeight = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
    private val minHeight = Resources.getSystem().displayMetrics.heightPixels / 3
    private val middleHeight = (minHeight + maxHeight) / 2
    /**
     * setHeightToMiddle overwrites this with the height held just before its animation starts.
     */
    @JvmField var savedHeight: Int = middleHeight

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun animateHeight(view: View, endHeight: Int, callback: () -> Unit) {
            // Each frame sets layoutParams.height, runs callback, then requests layout.
            val animator = ValueAnimator.ofInt(view.height, endHeight)
            animator.addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                callback()
                view.requestLayout()
            }
            // One millisecond per pixel, so animating from 800 to 1600 takes 800 ms.
            animator.duration = Math.abs(endHeight - view.height).toLong()
            animator.start()
        }
    }

    /**
     * Resizing needs a confirmed drag that began in the handle strip, and growing stops at
     * maxHeight and shrinking at minHeight.
     */
    private fun canDrag(offsetY: Float): Boolean {
        if (!touchStartedInHandle || !isDragging) return false
        if (offsetY == 0F) return false
        if (offsetY > 0 && height >= maxHeight) return false
        if (offsetY < 0 && height <= minHeight) return false
        return true
    }

    var callback: ((Int, Int) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                touchStartedInHandle = ev.y <= DimensionUtils.toPx(80F)
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive means the finger moved up and the panel should grow, and the offset is
                // always measured from the ACTION_DOWN point.
                val touchOffsetY = touchStartY - ev.y
                // Once the movement exceeds 29 pixels, the gesture stays a drag until the next
                // ACTION_DOWN.
                isDragging = if (!isDragging) abs(touchOffsetY) > 29 else true

                if (canDrag(touchOffsetY)) {
                    // Clamped into the bounds, so at height 1500 an offset of 300 gives 1600.
                    val newHeight =
                        min(maxHeight, height + touchOffsetY.toInt()).coerceAtLeast(minHeight)
                    callback?.invoke(height, newHeight)
                    layoutParams.height = newHeight
                    // Assigning layoutParams back makes the view request a new layout.
                    layoutParams = layoutParams.also {
                        it.height = newHeight
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                val touchOffsetY = touchStartY - ev.y
                if (canDrag(touchOffsetY)) {
                    // Snap to the next height step in the drag direction
                    val result = if (touchOffsetY > 0 && height >= middleHeight) {
                        maxHeight
                    } else if (touchOffsetY > 0 && height < middleHeight) {
                        middleHeight
                    } else if (touchOffsetY < 0 && height <= middleHeight) {
                        minHeight
                    } else if (touchOffsetY < 0) {
                        // Heights at or below middle were handled above, so a downward release
                        // from here stops at middleHeight.
                        if (height > middleHeight) middleHeight else minHeight
                    } else {
                        middleHeight
                    }

                    // Returning true on a snap intercepts the up event so children do not receive
                    // it.
                    if (result != height) {
                        callback?.invoke(height, result)
                        animateHeight(this, result) {}
                        return true
                    }
                }
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun animateHeight(endHeight: Int, callback: () -> Unit) = animateHeight(this, endHeight, callback)

    /**
     * The half-screen target uses this view's resources, not the system display metrics used for
     * the bounds.
     */
    fun setHeightToMiddle(callback: () -> Unit) {
        savedHeight = height
        animateHeight(
            this,
            endHeight = resources.displayMetrics.heightPixels / 2,
            callback
        )
    }
}
