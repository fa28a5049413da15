package cutout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ql.EditorState
import state.UiState
import xk.BrushPreview

/** The cut-out of one picked image: asks the cut-out service for its mask and takes later changes. */
class CutoutViewModel : ViewModel() {
    @JvmField
    val editorState = MutableStateFlow(EditorState())
    val uiState = MutableStateFlow(UiState())
    private var source: Uri? = null

    /** Starts the cut-out of the image at uri, once. */
    fun startCutout(uri: Uri) {
        // A second call is ignored, even with another uri; retryCutout keeps using the first.
        if (source != null) return
        source = uri
        retryCutout()
    }

    fun retryCutout() {
        // There is nothing to retry before startCutout has run.
        val uri = source ?: return
        // Clears an earlier error before the new attempt.
        uiState.value = UiState()
        // The removing message shows until the result or an error replaces brushPreview.
        editorState.update { it.copy(brushPreview = BrushPreview(R.string.removing_background_message)) }
        viewModelScope.launch {
            try {
                // Decoding, the service call and the file writes all run on the IO dispatcher, off
                // the main thread.
                val state = withContext(Dispatchers.IO) { cutout(uri) }
                editorState.value = state
            } catch (e: IOException) {
                // Only an IOException lands here; the progress message is cleared before the error
                // is shown.
                editorState.update { it.copy(brushPreview = null) }
                uiState.value = CutoutError(e)
            }
        }
    }

    private fun cutout(uri: Uri): EditorState {
        val context = MagicCutApplication.context
        val image = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("no image at $uri")
        val mask = CutoutApi.requestMask(context, image)
        // One timestamp names both files, so the image and its mask stay paired.
        val name = System.currentTimeMillis()
        val imageFile = File(context.cacheDir, "removebg_image_$name.png")
        imageFile.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val maskFile = File(context.cacheDir, "removebg_mask_$name.png")
        maskFile.outputStream().use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return EditorState(
            bitmap = image,
            maskBitmap = mask,
            bitmapPath = imageFile.absolutePath,
            maskPath = maskFile.absolutePath,
            sourceKey = uri.toString(),
            clearHistory = true,
            localImagePath = imageFile.absolutePath,
        )
    }

    /** Takes a changed mask and crop (from the crop screen, a restored snapshot, or an undo or redo). */
    fun updateCutout(mask: Bitmap?, maskPath: String?, cropRect: Rect?, addToHistory: Boolean) {
        // MutableStateFlow.update retries on contention, so a change made at the same time is not
        // lost. The image, its path and its source stay as they are.
        editorState.update {
            it.copy(maskBitmap = mask, maskPath = maskPath, cropRect = cropRect, addToHistory = addToHistory)
        }
    }
}
