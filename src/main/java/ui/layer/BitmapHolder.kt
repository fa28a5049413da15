package ui.layer

import android.graphics.Bitmap

/**
 * Holds one bitmap; the reference cannot be reassigned after construction.
 */
class BitmapHolder(val bitmap: Bitmap)
