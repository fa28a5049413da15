package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri

/** What the gallery grid asks of its host: a photo from the camera, or the picked image handed on. */
interface ImagePickerListener {
    fun launchCamera()

    /**
     * Receives the image picked from the grid, or the photo just taken with the camera.
     */
    fun postSelectedImage(uri: Uri)
}
