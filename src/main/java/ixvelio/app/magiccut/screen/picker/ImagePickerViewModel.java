/*
 * Holds the picker state in a MutableStateFlow of ImagePickerUiModel and serves paged images for
 * each album. The state starts with an empty album list and no selection. loadAlbums hands an
 * AlbumsLoader to b1_2.B in the view model scope, and selectAlbum swaps in a model that keeps the
 * current album list and changes only the selection.
 */
package ixvelio.app.magiccut.screen.picker;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import data.AlbumSource;
import data.ImageRepository;

import kotlinx.coroutines.flow.StateFlowKt;

import java.io.File;
import java.util.List;

import model.Album;

import zb.b1_2;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImagePickerViewModel extends app.background.BaseViewModel {
    public final ImageRepository repository;
    public final AlbumSource albumSource;

    public final MutableStateFlow uiState;

    public File file;

    public ImagePickerViewModel(ImageRepository repository, AlbumSource albumSource) {
        this.repository = repository;
        this.albumSource = albumSource;
        this.uiState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel(CollectionsKt.emptyList(), null));
    }

    // Paged images of the album, shared within the view model scope
    public final Flow observeImages(String album) {
        Intrinsics.checkNotNullParameter(album, "album");
        // Pages hold 25 items, and the lambda calls repository.getImages each time the pager needs
        // a new paging source, for example after an invalidation.
        Flow pagerFlow = new Pager(new PagingConfig(25), () -> this.repository.getImages(album)).getFlow();
        return CachedPagingDataKt.cachedIn(pagerFlow, ViewModelKt.getViewModelScope(this));
    }

    public final void loadAlbums() {
        b1_2.B(ViewModelKt.getViewModelScope(this), null, 0, new AlbumsLoader(this, null), 3);
    }

    public final void selectAlbum(Album album) {
        MutableStateFlow mutableStateFlow;
        Object current;
        List albums;
        Intrinsics.checkNotNullParameter(album, "album");
        // Retry until the state is swapped without a concurrent change
        do {
            mutableStateFlow = this.uiState;
            // The list is read from the same snapshot that is passed as the expected value, so a
            // concurrent change to uiState makes compareAndSet fail and the loop rereads the fresh
            // list rather than dropping it.
            albums = ((ImagePickerUiModel) (current = mutableStateFlow.getValue())).allAlbums;
            Intrinsics.checkNotNullParameter(albums, "allAlbums");
        } while (!mutableStateFlow.compareAndSet(current, new ImagePickerUiModel(albums, album)));
    }
}
