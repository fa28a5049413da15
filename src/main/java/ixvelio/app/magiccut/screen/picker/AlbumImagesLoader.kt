package ixvelio.app.magiccut.screen.picker

import android.net.Uri
import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.Album

/** Feeds the paged images of one album into the picker grid until the job is cancelled. */
@Suppress("UNCHECKED_CAST")
class AlbumImagesLoader(private val activity: ImagePickerActivity, private val album: Album, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a submit still running when a newer PagingData arrives. Collection
        // ends only when the scope is cancelled.
        activity.viewModel.observeImages(album.id).collectLatest { activity.imagePickerController.submitData(it as PagingData<Uri>) }
    }
}
