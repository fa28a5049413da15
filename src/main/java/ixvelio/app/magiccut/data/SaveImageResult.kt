package ixvelio.app.magiccut.data

import android.net.Uri

/**
 * A design written to the device's pictures: where it went and its size in pixels.
 */
data class SaveImageResult(val uri: Uri, val width: Int, val height: Int)
