package ixvelio.app.magiccut.screen.editor.resize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ixvelio.app.magiccut.data.template.AspectRatio
import kotlin.math.max
import kotlin.math.min

/**
 * The design on its new canvas: the background color over the whole new canvas and the flattened
 * layers where the old canvas sits in it (centered, at the same scale), so fit shows what is cut
 * off and fill the margins that are added. Takes the largest size of the new canvas's ratio that
 * fits the space it is given.
 */
class ResizePreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var layers: Bitmap? = null
    private var color = Color.WHITE
    private var original = AspectRatio(1, 1)
    private var target = AspectRatio(1, 1)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setData(data: ResizeActivity.ResizeData) {
        color = data.background.color?.let(Color::parseColor) ?: Color.WHITE
        original = data.aspectRatio
        target = data.aspectRatio
        // Only the uri's path is read. If decoding fails, just the background color is drawn.
        layers = data.uri.path?.let(BitmapFactory::decodeFile)
        requestLayout()
        invalidate()
    }

    fun setTarget(target: AspectRatio) {
        this.target = target
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Target 1080×1080 in 900×1200 gives scale min(0.833, 1.11) = 0.833, so 900×900. Each side
        // is at least 1 px.
        val scale = min(availableWidth / target.width.toFloat(), availableHeight / target.height.toFloat())
        setMeasuredDimension(max(1, (target.width * scale).toInt()), max(1, (target.height * scale).toInt()))
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(color)
        val source = layers ?: return
        // Pixels per template unit; width and height share it because the view has the target's
        // ratio. For fill from 1080×1920 to 1920×1920 at 900 px, unit is 0.469 and the layers take
        // 506×900, centered. For fit to 1080×1080, unit is 0.833, the layers are 1600 px tall and
        // their top is at -350, so the overflow is cut off.
        val unit = width / target.width.toFloat()
        val left = (width - original.width * unit) / 2f
        val top = (height - original.height * unit) / 2f
        canvas.drawBitmap(source, null, RectF(left, top, left + original.width * unit, top + original.height * unit), paint)
    }
}
