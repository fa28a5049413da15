/*
 * Loads a layer's image at screen width, darkens it if it is a sample, and hands the result to the
 * view as its wrapper bitmap. When the load fails, the view is left unchanged.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.suspendCancellableCoroutine

class LayerBitmapLoader(
    private val view: EditorLayerView,
    private val uri: Uri?,
    private val sample: Boolean
) {

    suspend fun execute() {
        val context = view.context
        val width = EditorLayerView.screenWidth
        // Suspends until ScaledBitmapTarget resumes with a bitmap no wider than the screen, or
        // with null on error.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            ImageRequest.Builder(context)
                .data(uri)
                .precision(Precision.EXACT)
                .scale(Scale.FILL)
                .target(ScaledBitmapTarget(width, continuation))
                .build()
                .also(context.imageLoader::enqueue)
        }
        if (bitmap == null) return

        val result = if (sample) {
            // Darkens sample images by lowering each color channel.
            val colorMatrix = ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, -120f,
                    0f, 1f, 0f, 0f, -120f,
                    0f, 0f, 1f, 0f, -120f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // Each RGB channel drops by 120 and clamps at 0, so 200 becomes 80 and 100 becomes 0,
            // while alpha is unchanged. The output keeps the source's size and config.
            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!).also { out ->
                Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply {
                    colorFilter = ColorMatrixColorFilter(colorMatrix)
                })
            }
        } else {
            // Non-sample images are passed on exactly as loaded.
            bitmap
        }
        view.setWrapperBitmap(result)
    }
}
