package ixvelio.app.magiccut.screen.home

import android.content.Intent
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.app.AppCompatActivity
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.magiccut.data.template.Template

/**
 * A screen of template previews: keeps the bitmaps the previews draw, by path, and opens a picked
 * template in the layer editor.
 */
abstract class BaseTemplateActivity : AppCompatActivity() {
    /**
     * Keyed by the path as given. A path whose load fails or gives no bitmap stays absent, so it
     * is tried again on the next call.
     */
    val bitmaps = mutableMapOf<String, Bitmap>()

    /** Loads the image at [path] (file, content or web address) into [bitmaps] unless it is there. */
    suspend fun loadBitmap(path: String) {
        // Empty paths are never loaded.
        if (path.isEmpty() || bitmaps.containsKey(path)) return
        // Hardware bitmaps cannot be drawn into a software canvas, so a software one is requested.
        val result = imageLoader.execute(ImageRequest.Builder(this).data(path).allowHardware(false).build())
        (result.drawable as? BitmapDrawable)?.bitmap?.let { bitmaps[path] = it }
    }

    open fun onTemplateSelected(template: Template) {
        startActivity(Intent(this, LayerEditorActivity::class.java).putExtra("data", template))
    }
}
