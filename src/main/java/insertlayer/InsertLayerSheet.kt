package insertlayer

import ixvelio.app.magiccut.R

// Image source for the design's background.
class InsertLayerSheet : PickImageSheet("BACKGROUND_REQUEST_KEY") {
    override val title: Int
        get() = R.string.editor_background_image
}
