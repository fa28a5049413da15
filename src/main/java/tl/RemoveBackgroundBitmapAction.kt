package tl

import android.graphics.Bitmap
import editor.EditorError
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the refined cut-out as the screen's result; a failed write becomes an EditorError. */
class RemoveBackgroundBitmapAction(
    private val viewModel: MainEditorViewModel,
    private val bitmap: Bitmap,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The PNG write runs off the main thread; only an IOException is caught and shown as
            // an EditorError, and other exceptions propagate.
            withContext(Dispatchers.IO) { viewModel.save(bitmap) }
        } catch (e: IOException) {
            viewModel.uiState.value = EditorError(e)
        }
    }
}
