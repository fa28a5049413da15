package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.magiccut.screen.picker.PermissionHelper

/** Builds the gallery tab's parts: 0 the album strip, 1 the image grid, 2 the permission helper. */
class GalleryDependencyProvider(private val fragment: GalleryFragment, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 or 1 gives the permission helper.
     */
    override fun invoke(): Any = when (kind) {
        0 -> GalleryCategoryController { fragment.getViewModel().selectAlbum(it) }
        1 -> ImagePickerController(fragment)
        else -> PermissionHelper(fragment.requireActivity())
    }
}
