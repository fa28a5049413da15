package tl

import android.graphics.Bitmap
import editor.EditorError
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the refined mask and opens the crop screen with it. */
class MaskBitmapAction(
    private val viewModel: MainEditorViewModel,
    private val mask: Bitmap,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The file write runs on the IO dispatcher; only an IOException becomes an EditorError
            // in uiState, and other exceptions propagate.
            withContext(Dispatchers.IO) { viewModel.cropWithMask(mask) }
        } catch (e: IOException) {
            viewModel.uiState.value = EditorError(e)
        }
    }
}
