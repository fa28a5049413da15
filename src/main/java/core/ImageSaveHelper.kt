package core

import android.app.Activity
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import ixvelio.app.magiccut.data.SaveImageResult

object ImageSaveHelper {
    /**
     * Copies a saved design into the device's pictures (Pictures/MagicCut) through MediaStore.
     */
    @JvmStatic
    fun saveToGallery(activity: Activity, result: SaveImageResult?) {
        result ?: return
        val resolver = activity.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "MagicCut_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MagicCut")
        }
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(target)?.use { output ->
            resolver.openInputStream(result.uri)?.use { it.copyTo(output) }
        }
    }
}
