package storage

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The folder where a saved design keeps copies of its images, so they can still be read when the
 * design is opened again.
 */
class FileStorage(private val context: Context) {
    /**
     * mkdirs runs on every read, so the folder exists for whoever uses the path.
     */
    val rootPath: String
        get() = File(context.filesDir, "template_cache").also { it.mkdirs() }.path

    // A copy of the uri's content under rootPath (a file already there is used as it is), or null
    // when it can't be read.
    suspend fun resolve(uri: Uri?): File? = withContext(Dispatchers.IO) {
        if (uri == null) return@withContext null
        val root = File(rootPath)
        if (uri.scheme == null || uri.scheme == "file") {
            val file = File(uri.path ?: return@withContext null)
            // Only a file directly inside the folder is reused; a file anywhere else is copied.
            if (file.parentFile == root) return@withContext file
        }
        runCatching {
            // The nanoTime prefix keeps copies of images with the same name apart, for example
            // 123_photo.jpg.
            val target = File(root, "${System.nanoTime()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "image"}")
            // A null stream throws here, and runCatching turns that into a null result.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            target
        }.getOrNull()
    }

    // The height that keeps the uri's image at its own shape when it is width wide; width when it
    // can't be read.
    fun heightOf(uri: Uri?, width: Int): Int {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A null uri or an unreadable stream leaves outWidth at zero or below, so width is
        // returned unchanged.
        runCatching { context.contentResolver.openInputStream(uri!!)!!.use { BitmapFactory.decodeStream(it, null, bounds) } }
        // For example, width 300 and a 400x200 image give 300 * 200 / 400 = 150; integer division
        // rounds down.
        return if (bounds.outWidth > 0) width * bounds.outHeight / bounds.outWidth else width
    }
}
