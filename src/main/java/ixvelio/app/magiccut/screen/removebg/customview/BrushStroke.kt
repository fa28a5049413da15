package ixvelio.app.magiccut.screen.removebg.customview

import android.graphics.Path
import tl.BrushMode

/** One brush stroke on the mask, in image coordinates. */
class BrushStroke(val mode: BrushMode, val radius: Float) {
    /**
     * Grows with each move, in full image coordinates rather than crop coordinates.
     */
    val path = Path()
}
