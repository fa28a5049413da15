package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Rect

/** A crop shape: width:height, or the whole image when free. */
data class CropRatio(val label: String, val width: Int, val height: Int) {

    /** The largest centred rect of this ratio inside an image of the given size. */
    fun rectIn(imageWidth: Int, imageHeight: Int): Rect {
        // "Free" (0, 0) gives the whole image.
        if (width == 0 || height == 0) return Rect(0, 0, imageWidth, imageHeight)
        var w = imageWidth
        // Fit to the width first, then to the height if too tall. Example: 1000x800 at 1:1 gives h
        // = 1000 > 800, so 800x800 at left 100, top 0.
        var h = imageWidth * height / width
        if (h > imageHeight) {
            h = imageHeight
            w = imageHeight * width / height
        }
        // Integer halves, so an odd leftover pixel goes to the right or bottom.
        val left = (imageWidth - w) / 2
        val top = (imageHeight - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    companion object {
        val ALL = listOf(
            CropRatio("Free", 0, 0),
            CropRatio("1:1", 1, 1),
            CropRatio("4:5", 4, 5),
            CropRatio("3:4", 3, 4),
            CropRatio("9:16", 9, 16),
            CropRatio("16:9", 16, 9),
        )
    }
}
