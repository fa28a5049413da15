package app.editor.layer

import android.view.View
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.SaveImageResult
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The save job: renders the background and the visible layers at the canvas size into a PNG and
 * raises the saved-popup flag with it.
 */
class CleanupCoroutine(
    private val activity: LayerEditorActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val canvas = activity.layerPreview.findViewById<View>(R.id.layer_container) as LayerLayout
        val bitmap = canvas.toBitmap()
        val viewModel = activity.viewModel
        // A failed save stops here: no saved state is recorded and no popup is raised.
        val uri = viewModel.saveBitmap(bitmap) ?: return
        // The current state counts as saved, so leaving the editor asks nothing.
        viewModel.savedStates.add(viewModel.undoRedoStack.currentState())
        // The popup gets the rendered bitmap's own width and height.
        viewModel.saveState.value = SaveGalleryUiModel(SaveImageResult(uri, bitmap.width, bitmap.height), true)
    }
}
