package editor

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import state.UiState
import tl.BrushMode
import tl.EditorViewState

/**
 * The refine screen's state as its update (DelegatingRefFunction kind 4) reads it: the shown state,
 * and whether a save just finished, with the message that tells of it.
 */
data class MainEditorUiModel(
    val state: EditorViewState = EditorViewState(),
    @JvmField val saved: Boolean = false,
    @JvmField val savedMessage: String? = null,
) : UiState() {
    /**
     * These are computed once from state at construction; every copy computes them again from its
     * own state.
     */
    @JvmField val initialImage = state.bitmap
    @JvmField val mask = state.mask
    @JvmField val brushMode = state.brushMode
    @JvmField val cutoutUri = state.resultUri

    /**
     * With keep 127, the copy keeps the whole shown state but clears saved and its message; with
     * 384, it keeps only those two. saved stays true only when bit 7 is set and it was already
     * true.
     */
    companion object {
        /**
         * A copy in which each field whose bit is set in keep keeps its value: bits 0 to 6 are the
         * shown state's (as in EditorViewState.copy), 7 the saved flag, 8 its message.
         */
        @JvmStatic
        fun `copy$default`(
            model: MainEditorUiModel, bitmap: Bitmap?, mask: Bitmap?, cropRect: Rect?, bitmapPath: String?,
            maskPath: String?, brushMode: BrushMode?, resultUri: Uri?, keep: Int,
        ) = MainEditorUiModel(
            EditorViewState.copy(model.state, bitmap, mask, cropRect, bitmapPath, maskPath, brushMode, resultUri, keep),
            keep and 128 != 0 && model.saved,
            if (keep and 256 != 0) model.savedMessage else null,
        )
    }
}
