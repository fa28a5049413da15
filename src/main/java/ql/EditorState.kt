package ql

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import xk.BrushPreview

/**
 * The cut-out as the cut-out view model holds it: the image, its mask, their files, the crop, the
 * saved result and the local copy of the picked image. clearHistory and addToHistory ask the
 * editor to start a new history or to record the state being replaced.
 */
data class EditorState(
    @JvmField val bitmap: Bitmap? = null,
    @JvmField val maskBitmap: Bitmap? = null,
    @JvmField val bitmapPath: String? = null,
    @JvmField val maskPath: String? = null,
    @JvmField val cropRect: Rect? = null,
    @JvmField val resultUri: Uri? = null,
    @JvmField val brushPreview: BrushPreview? = null,
    @JvmField val sourceKey: String? = null,
    @JvmField val clearHistory: Boolean = false,
    @JvmField val addToHistory: Boolean = false,
    @JvmField val localImagePath: String? = null,
) {
    /**
     * keep is a bit mask in parameter order: 1 bitmap, 2 maskBitmap, 4 bitmapPath, 8 maskPath, 16
     * cropRect, 32 resultUri, 64 brushPreview, 128 sourceKey, 256 clearHistory, 512 addToHistory,
     * 1024 localImagePath. A set bit keeps the field from state and a clear bit takes the
     * argument. For example, keep 5 (1 + 4) keeps bitmap and bitmapPath, and keep 2047 gives a
     * copy equal to state.
     */
    companion object {
        /** A copy in which each field whose bit is set in keep keeps its value from state. */
        @JvmStatic
        fun copy(
            state: EditorState, bitmap: Bitmap?, maskBitmap: Bitmap?, bitmapPath: String?, maskPath: String?,
            cropRect: Rect?, resultUri: Uri?, brushPreview: BrushPreview?, sourceKey: String?,
            clearHistory: Boolean, addToHistory: Boolean, localImagePath: String?, keep: Int,
        ) = EditorState(
            if (keep and 1 != 0) state.bitmap else bitmap,
            if (keep and 2 != 0) state.maskBitmap else maskBitmap,
            if (keep and 4 != 0) state.bitmapPath else bitmapPath,
            if (keep and 8 != 0) state.maskPath else maskPath,
            if (keep and 16 != 0) state.cropRect else cropRect,
            if (keep and 32 != 0) state.resultUri else resultUri,
            if (keep and 64 != 0) state.brushPreview else brushPreview,
            if (keep and 128 != 0) state.sourceKey else sourceKey,
            if (keep and 256 != 0) state.clearHistory else clearHistory,
            if (keep and 512 != 0) state.addToHistory else addToHistory,
            if (keep and 1024 != 0) state.localImagePath else localImagePath,
        )
    }
}
