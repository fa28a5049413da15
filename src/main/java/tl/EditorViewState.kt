package tl

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

/** What the refine screen shows: the image, its mask and crop, their files, the brush and the saved result. */
data class EditorViewState(
    val bitmap: Bitmap? = null,
    val mask: Bitmap? = null,
    val cropRect: Rect? = null,
    val bitmapPath: String? = null,
    val maskPath: String? = null,
    val brushMode: BrushMode = BrushMode.ERASE,
    val resultUri: Uri? = null,
) {
    /**
     * The keep bits follow parameter order: 1 bitmap, 2 mask, 4 cropRect, 8 bitmapPath, 16
     * maskPath, 32 brushMode, 64 resultUri. For example, keep 96 keeps brushMode and resultUri. A
     * null brushMode with its bit clear becomes ERASE.
     */
    companion object {
        /** A copy in which each field whose bit is set in keep keeps its value from state. */
        @JvmStatic
        fun copy(
            state: EditorViewState, bitmap: Bitmap?, mask: Bitmap?, cropRect: Rect?, bitmapPath: String?,
            maskPath: String?, brushMode: BrushMode?, resultUri: Uri?, keep: Int,
        ) = EditorViewState(
            if (keep and 1 != 0) state.bitmap else bitmap,
            if (keep and 2 != 0) state.mask else mask,
            if (keep and 4 != 0) state.cropRect else cropRect,
            if (keep and 8 != 0) state.bitmapPath else bitmapPath,
            if (keep and 16 != 0) state.maskPath else maskPath,
            if (keep and 32 != 0) state.brushMode else brushMode ?: BrushMode.ERASE,
            if (keep and 64 != 0) state.resultUri else resultUri,
        )
    }
}
