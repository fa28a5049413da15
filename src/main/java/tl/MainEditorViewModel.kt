package tl

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.screen.removebg.customview.BrushStroke
import java.io.File
import java.util.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import state.UiState
import xk.BrushPreview

/** State of the refine screen: what it shows, its undo history and the brush strokes of the pad. */
class MainEditorViewModel : ViewModel() {
    @JvmField
    val viewState = MutableStateFlow(EditorViewState())
    @JvmField
    val brushPreview = MutableStateFlow<BrushPreview?>(null)
    @JvmField
    val pendingText = MutableStateFlow<String?>(null)
    @JvmField
    val cropMaskPath = MutableStateFlow<String?>(null)
    @JvmField
    val uiState = MutableStateFlow(UiState())
    @JvmField
    val history = History()
    @JvmField
    var sourceKey: String? = null
    @JvmField
    var undoCache: HistoryEntry? = null
    @JvmField
    var redoCache: HistoryEntry? = null
    var erasedStack: Stack<BrushStroke>? = null
    var restoredStack: Stack<BrushStroke>? = null

    /** The shown state as a history step; the saved result is left out unless withResult. */
    fun snapshot(withResult: Boolean): HistoryEntry {
        val state = viewState.value
        return HistoryEntry(if (withResult) state else state.copy(resultUri = null))
    }

    /**
     * Shows the latest undo step and pushes the current state onto redo without its saved result;
     * an empty undo list does nothing.
     */
    fun undo() {
        val entry = history.undoEntries.removeLastOrNull() ?: return
        // The current state goes onto redo before it is replaced, or redo could not bring it back.
        history.redoEntries.add(snapshot(false))
        undoCache = entry
        viewState.value = entry.state
    }

    /**
     * Mirror of undo: takes the latest redo step and pushes the current state, without its result,
     * onto undo; an empty redo list does nothing.
     */
    fun redo() {
        val entry = history.redoEntries.removeLastOrNull() ?: return
        history.undoEntries.add(snapshot(false))
        redoCache = entry
        viewState.value = entry.state
    }

    fun setBrushMode(mode: BrushMode) = viewState.update { it.copy(brushMode = mode) }

    /** Writes the refined cut-out to a PNG file, whose Uri becomes the result. */
    fun save(cutout: Bitmap) {
        // Named by the current time in milliseconds, so later saves get new files in the cache
        // directory.
        val file = File(MagicCutApplication.context.cacheDir, "removebg_${System.currentTimeMillis()}.png")
        // PNG keeps the cut-out's transparency; for this lossless format the quality of 100 is
        // ignored.
        file.outputStream().use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewState.update { it.copy(resultUri = android.net.Uri.fromFile(file)) }
    }

    /**
     * Writes the refined mask to a file and asks for the crop screen with it; the shown mask stays,
     * so the strokes on it survive a cancelled crop.
     */
    fun cropWithMask(mask: Bitmap) {
        val file = File(MagicCutApplication.context.cacheDir, "removebg_mask_${System.currentTimeMillis()}.png")
        file.outputStream().use { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The shown state takes the new mask path first, then cropMaskPath asks for the crop
        // screen.
        viewState.update { it.copy(maskPath = file.absolutePath) }
        cropMaskPath.value = file.absolutePath
    }
}
