/*
 * Exports the preview's layers as one bitmap, saves it through the view model and opens
 * ResizeActivity with the aspect ratio, the background and the saved uri.
 */
package app.editor.layer

import android.content.Intent
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

// Resize
internal suspend fun LayerEditorActivity.launchResize() {
    val compositeBitmap = layerPreview.exportLayers()

    // If saving yields no uri, the function ends here without launching.
    val uri = viewModel.saveBitmap(compositeBitmap) ?: return
    val resizeData = ResizeActivity.ResizeData(aspectRatio, buildBackgroundItem(), uri)
    val intent = Intent(this, ResizeActivity::class.java).putExtra("data", resizeData)
    resizeLauncher.launch(intent)
}
