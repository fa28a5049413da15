package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.Album

/** Shows a newly selected album in the grid and starts loading its images. */
class AlbumSelectionCoroutine(private val fragment: GalleryFragment, private val album: Album, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    /**
     * The album is set first, so the grid drops its no-album tile before loading starts.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.imagePickerController.value as ImagePickerController).setAlbum(album)
        (AlbumLoadCoroutine(fragment, album, null) as suspend (CoroutineScope) -> Unit).invoke(scope)
    }
}
