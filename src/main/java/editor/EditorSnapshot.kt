package editor

import android.graphics.Bitmap
import android.graphics.Rect
import ixvelio.app.magiccut.screen.removebg.customview.BrushStroke
import java.util.Stack

/** A refine session to come back to: the cut-out mask and crop with the pad's strokes. */
class EditorSnapshot(
    val cutoutBitmap: Bitmap,
    val cutoutPath: String,
    val cutoutRect: Rect,
    val erasedStack: Stack<BrushStroke>,
    val restoredStack: Stack<BrushStroke>,
)
