package ixvelio.app.magiccut.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import cutout.CutoutApi
import java.util.Stack
import tl.BrushMode

/**
 * Shows the cut-out (the image with its mask as alpha, within the crop) and turns touches into
 * brush strokes on the mask: erase clears the mask, restore fills it again.
 */
class BrushImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /** In image pixels; until the slider sets it, half the pad's brush size at the current zoom, as setBrushSize gives it. */
    var brushRadius = Float.NaN
        get() = if (field.isNaN()) (parent as RemoveBackgroundEditorView).let { it.brushSize / it.engine.currentScale() / 2 } else field
    var brushScale = 1f
    var brushMode = BrushMode.ERASE
    /**
     * Strokes applied over the base mask, oldest first. redraw replays them all in this order.
     */
    var undoStack = Stack<BrushStroke>()
    var redoStack = Stack<BrushStroke>()
    var onStrokeEnd: (() -> Unit)? = null
    var onRendered: ((Bitmap) -> Unit)? = null
    private var image: Bitmap? = null
    private var baseMask: Bitmap? = null
    private var mask: Bitmap? = null
    private var cropRect: Rect? = null
    private var showOriginal = false
    private var stroke: BrushStroke? = null
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // SRC writes the stroke's color and alpha straight into the mask instead of blending.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** Shows a new image and mask; strokes made on an earlier mask are dropped. */
    fun setImage(bitmap: Bitmap?, newMask: Bitmap?, crop: Rect?) {
        // The same bitmaps (by identity) with an equal crop redraw nothing.
        if (bitmap === image && newMask === baseMask && crop == cropRect) return
        // Strokes are dropped only when an existing mask is replaced by another one. They stay
        // when the first mask arrives.
        if (baseMask != null && newMask !== baseMask) {
            undoStack.clear()
            redoStack.clear()
        }
        image = bitmap
        baseMask = newMask
        cropRect = crop
        // Rebuilt from the new base with the strokes still on the stack.
        redraw()
    }

    /** Shows bitmap over the mask and crop already shown. */
    fun setInitialImageBitmap(bitmap: Bitmap) = setImage(bitmap, baseMask, cropRect)

    /** Shows a new mask under the image and crop already shown. */
    fun setMaskBitmap(newMask: Bitmap) = setImage(image, newMask, cropRect)

    fun setShowOriginal(original: Boolean) {
        showOriginal = original
        render()
    }

    fun undo() {
        if (undoStack.isEmpty()) return
        // Drawn pixels cannot be taken back, so undo rebuilds the mask from the base.
        redoStack.push(undoStack.pop())
        redraw()
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.push(redoStack.pop())
        redraw()
    }

    /** The mask with every stroke applied. */
    fun currentMask(): Bitmap? = mask

    /** The cut-out within the crop, as it is shown. */
    fun cutout(): Bitmap? {
        val source = image ?: return null
        val cut = mask?.let { CutoutApi.applyMask(source, it) } ?: source
        val crop = cropRect ?: return cut
        return Bitmap.createBitmap(cut, crop.left, crop.top, crop.width(), crop.height())
    }

    /** Replays the strokes on the service's mask and shows the result. */
    fun redraw() {
        val base = baseMask
        // Drawn on a copy so the base mask stays untouched. With no base the mask is null and
        // touches are ignored.
        mask = base?.copy(Bitmap.Config.ARGB_8888, true)?.also { m ->
            val canvas = Canvas(m)
            for (s in undoStack) drawStroke(canvas, s)
        }
        render()
    }

    private fun drawStroke(canvas: Canvas, s: BrushStroke) {
        // Erase paints black, restore paints white.
        strokePaint.color = if (s.mode == BrushMode.ERASE) Color.BLACK else Color.WHITE
        // The radius is half the drawn width.
        strokePaint.strokeWidth = s.radius * 2
        canvas.drawPath(s.path, strokePaint)
    }

    private fun render() {
        // The original is the image without mask or crop.
        val shown = if (showOriginal) image else cutout()
        setImageBitmap(shown)
        if (shown != null) onRendered?.invoke(shown)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass on while there is nothing to draw on.
        if (image == null || mask == null || showOriginal) return false
        val inverse = Matrix()
        // View coordinates are mapped onto the shown bitmap, then shifted by the crop origin into
        // mask pixels. Example: crop left 100, mapped x 20, so mask x 120.
        imageMatrix.invert(inverse)
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        val x = point[0] + (cropRect?.left ?: 0)
        val y = point[1] + (cropRect?.top ?: 0)
        when (event.actionMasked) {
            // The radius is fixed at touch down. moveTo plus lineTo to the same point lets a tap
            // leave a round dot.
            MotionEvent.ACTION_DOWN -> stroke = BrushStroke(brushMode, brushRadius).apply {
                path.moveTo(x, y)
                path.lineTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> stroke?.path?.lineTo(x, y)
            MotionEvent.ACTION_UP -> stroke?.let {
                it.path.lineTo(x, y)
                // A new stroke makes the redo history invalid.
                undoStack.push(it)
                redoStack.clear()
                stroke = null
                redraw()
                onStrokeEnd?.invoke()
            }
            // A cancelled stroke is discarded, not pushed.
            MotionEvent.ACTION_CANCEL -> stroke = null
        }
        return true
    }
}
