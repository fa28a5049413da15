package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn around the selected layer.
 */
class BounderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 2 dp, scaled to the screen density.
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.MAGENTA
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centered on the rectangle's edge. Insetting by half its width keeps the
        // whole line inside the view instead of clipping its outer half.
        val inset = paint.strokeWidth / 2f
        canvas.drawRect(inset, inset, width - inset, height - inset, paint)
    }
}
