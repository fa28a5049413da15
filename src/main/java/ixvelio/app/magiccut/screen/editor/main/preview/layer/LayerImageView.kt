package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.util.BitmapUtils
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import kotlin.math.tan

/**
 * Shows one bitmap of a layer (the image, its outline or its shadow) where its transform puts it:
 * the view takes the layer's unscaled size and carries scale, rotation and position as view
 * properties, so its bounds are the layer's bounds on the canvas.
 */
class LayerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var transformInfo: LayerTransformInfo = LayerTransformInfo()
        private set

    var bitmap: Bitmap? = null
        private set

    private var skew = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * Reapplies the transform when the parent's size changes. It is posted so the layout params
     * are not changed inside the parent's layout pass.
     */
    private val parentLayoutListener = OnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
        if (r - l != or - ol || b - t != ob - ot) post { applyTransform() }
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        applyTransform()
        invalidate()
    }

    fun setTransform(info: LayerTransformInfo) {
        transformInfo = info
        applyTransform()
    }

    /**
     * The % keeps the rotation within -360..360.
     */
    fun rotateBy(degrees: Float) = setTransform(transformInfo.copy(rotation = (transformInfo.rotation + degrees) % 360f))

    /**
     * Skew lives only in this view, not in transformInfo, and is applied at draw time.
     */
    fun skewBy(degrees: Float) {
        skew += degrees
        invalidate()
    }

    fun scaleBy(factor: Float) =
        setTransform(transformInfo.copy(scaleX = transformInfo.scaleX * factor, scaleY = transformInfo.scaleY * factor))

    /**
     * Moves are stored as fractions of the parent's size; before the parent is laid out they are
     * dropped.
     */
    fun translateXBy(distance: Float) {
        val parentWidth = (parent as? View)?.width ?: 0
        if (parentWidth > 0) setTransform(transformInfo.copy(centerX = transformInfo.centerX + distance / parentWidth))
    }

    fun translateYBy(distance: Float) {
        val parentHeight = (parent as? View)?.height ?: 0
        if (parentHeight > 0) setTransform(transformInfo.copy(centerY = transformInfo.centerY + distance / parentHeight))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? View)?.addOnLayoutChangeListener(parentLayoutListener)
        // The parent is known now; if it has no size yet, the layout listener applies the
        // transform once it does.
        applyTransform()
    }

    override fun onDetachedFromWindow() {
        (parent as? View)?.removeOnLayoutChangeListener(parentLayoutListener)
        super.onDetachedFromWindow()
    }

    private fun applyTransform() {
        val parentView = parent as? View ?: return
        val parentWidth = parentView.width
        val parentHeight = parentView.height
        if (parentWidth == 0 || parentHeight == 0) return
        val info = transformInfo
        val baseWidth = BitmapUtils.baseWidth(parentWidth, info)
        val source = bitmap
        // The height follows the bitmap's shape: a base width of 500 with an 800×400 bitmap gives
        // 250. Without a bitmap the view is square.
        val baseHeight = if (source != null) baseWidth * source.height / source.width else baseWidth
        val params = (layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(0, 0)
        // Layout params are reassigned only when the size really changes, since each assignment
        // asks for a new layout. The size is never below 1 px.
        if (params.width != baseWidth.toInt() || params.height != baseHeight.toInt()) {
            params.width = baseWidth.toInt().coerceAtLeast(1)
            params.height = baseHeight.toInt().coerceAtLeast(1)
            params.gravity = Gravity.TOP or Gravity.START
            layoutParams = params
        }
        // Puts the view's center at the layer's center. With centerX 0.5, a 1080 px parent and a
        // base width of 500, translationX is 290. Scale and rotation then apply around the view's
        // center.
        translationX = info.centerX * parentWidth - baseWidth / 2f
        translationY = info.centerY * parentHeight - baseHeight / 2f
        scaleX = info.scaleX
        scaleY = info.scaleY
        rotation = info.rotation
    }

    override fun onDraw(canvas: Canvas) {
        val source = bitmap ?: return
        if (source.isRecycled) return
        canvas.save()
        // A horizontal skew by the tangent of the angle; 45° shifts each row by its own y.
        if (skew != 0f) canvas.skew(tan(Math.toRadians(skew.toDouble())).toFloat(), 0f)
        // The view already has the bitmap's ratio, so stretching to the view's size keeps the
        // shape.
        canvas.drawBitmap(source, Rect(0, 0, source.width, source.height), RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        canvas.restore()
    }

    // Draws the bitmap where the transform puts it on a canvas of any size, e.g. for an export.
    fun drawOnCanvas(canvas: Canvas) {
        val source = bitmap ?: return
        if (visibility != VISIBLE || source.isRecycled) return
        BitmapUtils.drawTransformed(canvas, source, transformInfo)
    }

    suspend fun drawLayer(canvas: Canvas) = drawOnCanvas(canvas)
}
