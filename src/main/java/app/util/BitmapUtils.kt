package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import kotlin.math.ceil

object BitmapUtils {

    /**
     * Where a layer's bitmap lands on a canvas: its width is imageWidth/aspectWidth of the canvas
     * width (the whole width when either is unset, -1; an empty text's width is 0), then it is scaled, rotated and centered at
     * (centerX, centerY) as fractions of the canvas.
     */
    @JvmStatic
    fun layerMatrix(canvasWidth: Int, canvasHeight: Int, bitmapWidth: Int, bitmapHeight: Int, info: LayerTransformInfo): Matrix {
        val baseWidth = baseWidth(canvasWidth, info)
        // Float division, because baseWidth is a Float: 540 over a 1080 px bitmap gives 0.5.
        val fit = baseWidth / bitmapWidth
        return Matrix().apply {
            // Centering first makes the scale and the rotation turn about the bitmap's middle.
            postTranslate(-bitmapWidth / 2f, -bitmapHeight / 2f)
            postScale(fit * info.scaleX, fit * info.scaleY)
            postRotate(info.rotation)
            // The fractions are scaled to pixels: centerX 0.5 on a 1080 px canvas puts the middle
            // at x 540.
            postTranslate(info.centerX * canvasWidth, info.centerY * canvasHeight)
        }
    }

    @JvmStatic
    fun baseWidth(canvasWidth: Int, info: LayerTransformInfo): Float =
        if (info.imageWidth >= 0 && info.aspectWidth > 0) canvasWidth * info.imageWidth / info.aspectWidth.toFloat()
        else canvasWidth.toFloat()

    @JvmStatic
    fun drawTransformed(canvas: Canvas, bitmap: Bitmap, info: LayerTransformInfo) {
        val matrix = layerMatrix(canvas.width, canvas.height, bitmap.width, bitmap.height, info)
        // Bitmap filtering smooths the bitmap when it is scaled or rotated.
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }

    /**
     * Draws a text style into a bitmap just large enough for its lines.
     */
    @JvmStatic
    fun renderText(item: TextItem, context: Context): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // textSize is scaled by the density: 20 at density 2.5 gives 50 px.
            textSize = item.textSize * density
            color = item.textColor
            letterSpacing = item.characterSpacing
            // A font that fails to load falls back to the default typeface instead of throwing.
            val font = if (item.font != 0) runCatching { ResourcesCompat.getFont(context, item.font) }.getOrNull() else null
            typeface = Typeface.create(font ?: Typeface.DEFAULT, item.textStyle)
        }
        val text = if (item.allCaps) item.text.uppercase() else item.text
        // The widest line sets the width, rounded up and never below 1 px: lines of 99.2 and 120.4
        // px give 121. An empty text gives 1.
        val width = ceil(text.split("\n").maxOf { paint.measureText(it) }).toInt().coerceAtLeast(1)
        // Only the horizontal part of gravity counts. Plain LEFT or RIGHT matches neither START
        // nor END and is centred.
        val alignment = when (item.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(0f, item.lineSpacing.takeIf { it > 0f } ?: 1f)
            .setIncludePad(false)
            .build()
        // At least 1 px high, because createBitmap rejects a zero size.
        val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background fills the whole bitmap before the text is drawn over it.
        canvas.drawColor(item.backgroundColor)
        layout.draw(canvas)
        return bitmap
    }
}
