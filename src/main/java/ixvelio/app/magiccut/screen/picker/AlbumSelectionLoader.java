package ixvelio.app.magiccut.screen.picker;

import app.coroutine.b0_2;

import model.Album;

import zb.b1_2;

/**
 * Starts loading the images of one album inside the scope it is given and stores the job on the
 * activity.
 */
public final class AlbumSelectionLoader extends mh.h_2 implements th.e_2 {
    public final ImagePickerActivity activity;
    public final Album album;
    public Object scope;

    public AlbumSelectionLoader(ImagePickerActivity imagePickerActivity, Album album, kh.e_2 continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
        this.album = album;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        AlbumSelectionLoader loader = (AlbumSelectionLoader) k((b0_2) obj, (kh.e_2) obj2);
        gh.n_2 unit = gh.n_2.a;
        loader.m(unit);
        return unit;
    }

    @Override
    public final kh.e_2 k(Object obj, kh.e_2 continuation) {
        AlbumSelectionLoader loader = new AlbumSelectionLoader(this.activity, this.album, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object m(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        t7.i_2.G(obj);
        b0_2 coroutineScope = (b0_2) this.scope;
        ImagePickerActivity imagePickerActivity = this.activity;
        // The job is kept in loadJob so that the next album change can cancel it before starting a
        // new load.
        imagePickerActivity.loadJob = b1_2.B(coroutineScope, null, 0, new AlbumImagesLoader(imagePickerActivity, this.album, null), 3);
        return gh.n_2.a;
    }
}
