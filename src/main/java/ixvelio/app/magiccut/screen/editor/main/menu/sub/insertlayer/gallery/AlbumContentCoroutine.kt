package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri
import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.Album

/** Feeds the paged images of one album into the gallery grid until the job is cancelled. */
class AlbumContentCoroutine(private val fragment: GalleryFragment, private val album: Album, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels work on an older page stream when a newer one arrives. The loop
        // ends only when the job is cancelled.
        fragment.getViewModel().observeImages(album.id).collectLatest {
            (fragment.imagePickerController.value as ImagePickerController).submitData(it as PagingData<Uri>)
        }
    }
}
