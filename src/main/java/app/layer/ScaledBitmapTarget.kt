/*
 * Coil target that turns a load result into a resumed continuation. On success it resumes with an
 * ARGB_8888 bitmap no wider than maxWidth, and on error it resumes with null.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ScaledBitmapTarget(
    private val maxWidth: Int,
    private val continuation: CancellableContinuation<Bitmap?>
) : Target {
    override fun onSuccess(drawable: Drawable) {
        val bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        // Downscales to maxWidth, keeping the aspect ratio.
        continuation.resume(
            if (bitmap.width > maxWidth) {
                // Height scales by the same ratio and is multiplied before dividing, e.g. 2000 by
                // 1500 at maxWidth 1080 gives 1080 by 810.
                Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.height * maxWidth / bitmap.width, false)
            } else {
                bitmap
            }
        )
    }

    override fun onError(drawable: Drawable?) {
        continuation.resume(null)
    }

    override fun onStart(drawable: Drawable?) {}
}
