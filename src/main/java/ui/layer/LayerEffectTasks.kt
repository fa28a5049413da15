package ui.layer

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import extensions.isNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

// The layer's opaque pixels in one color, drawn with the given paint settings at (left, top).
private fun Canvas.drawSilhouette(source: Bitmap, color: Int, left: Float, top: Float, blurRadius: Float) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // SRC_IN keeps the source's alpha and replaces its colour, so only the layer's shape
        // shows, in the given colour.
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // Without blur no mask filter is set, so a zero blur draws a sharp silhouette.
        if (blurRadius > 0f) maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }
    drawBitmap(source, left, top, paint)
}

/**
 * Renders the wrapper's outline: its image's silhouette grown by the outline size, in the outline
 * color, into a bitmap larger than the image by that size on each side.
 */
class OutlineUpdateTask(private val wrapper: LayerWrapper) {
    suspend fun draw() {
        val outline = wrapper.outline
        val source = wrapper.bitmap
        // With nothing to draw, the view is cleared so it does not keep an outdated outline.
        if (outline.isNone || source == null || source.isRecycled) {
            wrapper.outlineView.setImageBitmap(null)
            return
        }
        val result = withContext(Dispatchers.Default) {
            val size = outline.size
            val blur = outline.blur * size
            // Room for the growth plus the blur: size 4 and blur 0.5 give a blur of 2.0 and a
            // margin of 6, so a 100×50 image needs 112×62.
            val margin = size + blur.toInt()
            Bitmap.createBitmap(source.width + 2 * margin, source.height + 2 * margin, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                // At least 16 copies around the circle, and more for big outlines so neighbours
                // overlap without gaps: size 20 gives 40 copies, 9° apart.
                val steps = max(16, size * 2)
                for (i in 0 until steps) {
                    // Each copy is shifted by size along its angle, so together they grow the
                    // silhouette by size in every direction.
                    val angle = 2 * Math.PI * i / steps
                    canvas.drawSilhouette(
                        source, outline.color,
                        margin + (size * cos(angle)).toFloat(), margin + (size * sin(angle)).toFloat(), blur
                    )
                }
            }
        }
        wrapper.outlineView.setImageBitmap(result)
        // Reapplied after the new image is set, so the outline view takes the layer's current
        // transform.
        wrapper.setTransform(wrapper.transformInfo)
    }
}

/**
 * Renders the wrapper's shadow: its image's silhouette in the shadow color at the shadow's
 * opacity, blurred; the offset is applied by the wrapper when it places the shadow.
 */
class ShadowUpdateTask(private val wrapper: LayerWrapper) {
    suspend fun draw() {
        val shadow = wrapper.shadow
        val source = wrapper.bitmap
        // With no shadow or no usable image, the view is cleared rather than keeping an old
        // shadow.
        if (shadow.isNone || source == null || source.isRecycled) {
            wrapper.shadowView.setImageBitmap(null)
            return
        }
        val result = withContext(Dispatchers.Default) {
            // Blur scales with the image width: blur 0.5 on a 200 px image gives a 10 px radius
            // and a 20 px margin.
            val blur = shadow.blur * source.width / 10f
            val margin = blur.toInt() * 2
            Bitmap.createBitmap(source.width + 2 * margin, source.height + 2 * margin, Bitmap.Config.ARGB_8888).also {
                // Intensity is clamped to 0..1 and replaces the colour's own alpha: 0.5 gives 127,
                // so 0xFF000000 becomes 0x7F000000.
                val alpha = (shadow.intensity.coerceIn(0f, 1f) * 255).toInt()
                val color = (shadow.color and 0x00FFFFFF) or (alpha shl 24)
                Canvas(it).drawSilhouette(source, color, margin.toFloat(), margin.toFloat(), blur)
            }
        }
        wrapper.shadowView.setImageBitmap(result)
        wrapper.setTransform(wrapper.transformInfo)
    }
}
