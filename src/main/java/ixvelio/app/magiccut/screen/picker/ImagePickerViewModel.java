package ixvelio.app.magiccut.screen.picker;

import b4.e3_2;
import b4.j0_2;
import b4.p0_2;
import b4.u_2;
import b4.v_2;
import b4.w_2;
import b4.x_2;

import data.AlbumSource;
import data.ImageRepository;

import app.coroutine.b0_2;

import ii.c1_2;
import ii.k1_2;
import ii.l1_2;
import ii.s0_2;
import ii.x0_2;
import ii.y0_2;

import java.io.File;
import java.util.List;

import model.Album;

import zb.b1_2;

public final class ImagePickerViewModel extends ik.m_2 {
    public final ImageRepository repository;
    public final AlbumSource albumSource;

    public final k1_2 uiState;

    public File file;

    public ImagePickerViewModel(ImageRepository repository, AlbumSource albumSource) {
        this.repository = repository;
        this.albumSource = albumSource;
        // The state starts with an empty album list and no selection.
        this.uiState = l1_2.a(new ImagePickerUiModel(hh.s_2.c, null));
    }

    // Paged images of the album, shared within the view model scope
    public final s0_2 observeImages(String album) {
        la.a_2.m(album, "album");
        // The page size is fixed to 25 items per page for this album's pager.
        ii.f_2 pagerFlow = (ii.f_2) new g6.c_2(new e3_2(), new t.q_2(25, this, album)).d;
        b0_2 coroutineScope = la.a_2.y(this);
        la.a_2.m(pagerFlow, "<this>");
        ii.f_2 scopedFlow = p0_2.a(pagerFlow, new u_2(null, coroutineScope, 0));
        v_2 transform = new v_2(0, null);
        la.a_2.m(scopedFlow, "<this>");
        j0_2 transformed = new j0_2(scopedFlow, transform, null);
        ii.j_2 blockFlow = new ii.j_2(transformed);
        g3.u_2 wrappedFlow = new g3.u_2(blockFlow, 1);
        w_2 startAction = new w_2(null);
        ii.p_2 startFlow = new ii.p_2(startAction, wrappedFlow);
        x_2 completionAction = new x_2(0, null, null);
        ii.n_2 completionFlow = new ii.n_2(startFlow, completionAction);
        c1_2 started = w7.d_2.i;
        d9.k_2 config = xb.g_2.l(completionFlow);
        // The replay of 1 gives late collectors the latest page data instead of an empty start.
        x0_2 sharedFlow = y0_2.a(1, config.a, (hi.a_2) config.c);
        xb.g_2.P(coroutineScope, (kh.k_2) config.d, (ii.f_2) config.b, sharedFlow, started, y0_2.a);
        return new s0_2(sharedFlow);
    }

    public final void loadAlbums() {
        b1_2.B(la.a_2.y(this), null, 0, new AlbumsLoader(this, null), 3);
    }

    /**
     * Changes only the selection; the album list in the current state is kept as it is.
     */
    public final void selectAlbum(Album album) {
        k1_2 mutableStateFlow;
        Object current;
        List albums;
        la.a_2.m(album, "album");
        // Retry until the state is swapped without a concurrent change
        do {
            mutableStateFlow = this.uiState;
            albums = ((ImagePickerUiModel) (current = mutableStateFlow.getValue())).allAlbums;
            la.a_2.m(albums, "allAlbums");
        } while (!mutableStateFlow.j(current, new ImagePickerUiModel(albums, album)));
    }
}
