package render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import ixvelio.app.magiccut.screen.editor.common.TextItem
import kotlin.math.ceil

object BitmapUtils {
    /**
     * Draws the text item on a bitmap just large enough for its lines (at least 1x1), text size in
     * pixels.
     */
    @JvmStatic
    fun render(item: TextItem, context: Context): Bitmap {
        val base = if (item.font != 0) ResourcesCompat.getFont(context, item.font) else null
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            textSize = item.textSize
            color = item.textColor
            typeface = Typeface.create(base ?: Typeface.DEFAULT, item.textStyle)
            letterSpacing = item.characterSpacing
        }
        val text = if (item.allCaps) item.text.uppercase() else item.text
        val width = text.lines().maxOf { ceil(paint.measureText(it)).toInt() }.coerceAtLeast(1)
        val alignment = when (item.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(0f, item.lineSpacing)
            .build()
        val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(item.backgroundColor)
        layout.draw(canvas)
        return bitmap
    }
}
