package insertlayer

import ixvelio.app.magiccut.R

/**
 * Image source for a new image layer, or for replacing the selected one when KEY_NEW_LAYER is false.
 */
class NewLayerDialog : PickImageSheet("InsertNewLayerBottomSheetFragment") {
    override val title: Int
        get() = if (arguments?.getBoolean("KEY_NEW_LAYER", true) != false) R.string.editor_add_image else R.string.editor_replace_image
}
