package utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

object ViewUtils {
    // Draws the view as it is laid out, on a transparent or white ground.
    @JvmStatic
    fun snapshot(view: View, transparent: Boolean): Bitmap {
        // Coerced to at least 1 px because createBitmap throws on a zero size, as for a view not
        // yet laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (!transparent) canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
