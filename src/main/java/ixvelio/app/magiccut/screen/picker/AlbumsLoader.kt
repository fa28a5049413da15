package ixvelio.app.magiccut.screen.picker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the device albums into the state and selects the first (newest) one. */
class AlbumsLoader(private val viewModel: ImagePickerViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val albums = viewModel.albumSource.getAlbums()
        // The whole state is replaced. With no albums the selected album is null.
        viewModel.uiState.value = ImagePickerUiModel(albums, albums.firstOrNull())
    }
}
