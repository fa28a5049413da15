package nk

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Gives a path to a copy of a local image that is no larger than the requested size, made once per
 * source path in the temp (cache) folder; a smaller image, or one that can't be read, keeps its own path.
 */
object ImageOptimizer {
    @JvmStatic
    fun optimize(width: Int, height: Int, path: String): String? {
        val source = File(path.removePrefix("file://"))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        // Only the width decides. An unreadable image, a non-positive requested width, or an image
        // already that narrow keeps its own path.
        if (bounds.outWidth <= 0 || width <= 0 || bounds.outWidth <= width) return path
        // The source's folder is mirrored under the temp folder, so same-named files from
        // different folders don't share a copy.
        val folder = File(System.getProperty("java.io.tmpdir"), "optimized" + source.absoluteFile.parent)
        val target = File(folder, "${source.nameWithoutExtension}_${width}x$height.png")
        // An existing copy is reused as it is, even if the source has changed since it was made.
        if (target.exists()) return target.path
        var sample = 1
        // This picks the largest power-of-two sample that keeps the width at or above the request.
        // A 4000-pixel width asked down to 900 gives sample 4 (about 1000 pixels), which is then
        // scaled to 900.
        while (bounds.outWidth / (sample * 2) >= width) sample *= 2
        val decoded = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return path
        // createScaledBitmap rejects sizes of 0 or less, so the height is raised to at least 1.
        val scaled = Bitmap.createScaledBitmap(decoded, width, height.coerceAtLeast(1), true)
        folder.mkdirs()
        target.outputStream().use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return target.path
    }
}
