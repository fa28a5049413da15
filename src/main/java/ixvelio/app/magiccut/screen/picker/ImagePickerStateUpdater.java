package ixvelio.app.magiccut.screen.picker;

import android.widget.TextView;

import app.coroutine.e1_2;
import app.coroutine.n1_2;

import model.Album;

import ok.ActivityImagePickerBinding;

import zb.b1_2;

/**
 * Coroutine body run for each emitted ImagePickerUiModel; it pushes the albums and the selected
 * album into the picker screen.
 */
public final class ImagePickerStateUpdater extends mh.h_2 implements th.e_2 {
    public final ImagePickerActivity activity;
    public Object state;

    public ImagePickerStateUpdater(ImagePickerActivity imagePickerActivity, kh.e_2 continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        ImagePickerStateUpdater updater = (ImagePickerStateUpdater) k((ImagePickerUiModel) obj, (kh.e_2) obj2);
        gh.n_2 unit = gh.n_2.a;
        updater.m(unit);
        return unit;
    }

    @Override
    public final kh.e_2 k(Object obj, kh.e_2 continuation) {
        ImagePickerStateUpdater updater = new ImagePickerStateUpdater(this.activity, continuation);
        updater.state = obj;
        return updater;
    }

    @Override
    public final Object m(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resume never reaches the UI
        // updates below.
        t7.i_2.G(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        ImagePickerActivity imagePickerActivity = this.activity;
        // Both controllers must be set before the first state arrives; if either is still null
        // this throws instead of skipping the update.
        AlbumPickerController albumPickerController = imagePickerActivity.albumPickerController;
        if (albumPickerController != null) {
            albumPickerController.setAlbums(imagePickerUiModel.allAlbums);
            ImagePickerController imagePickerController = imagePickerActivity.imagePickerController;
            if (imagePickerController != null) {
                Album albumItem = imagePickerUiModel.selectedAlbum;
                imagePickerController.setAlbum(albumItem);
                ActivityImagePickerBinding binding = imagePickerActivity.binding;
                la.a_2.i(binding);
                TextView textView = binding.albumName;
                String str = null;
                if (albumItem != null) {
                    str = albumItem.name;
                }
                // A null album or a null album name both show as an empty label rather than the
                // text "null".
                if (str == null) {
                    str = "";
                }
                textView.setText(str);
                // With no album selected, the label is cleared and no image loading is started.
                if (albumItem != null) {
                    // Cancel the previous loading job before starting a new one
                    boolean jobActive = false;
                    e1_2 job = imagePickerActivity.loadJob;
                    if (job != null && ((n1_2) job).Z()) {
                        jobActive = true;
                    }
                    if (jobActive) {
                        e1_2 job2 = imagePickerActivity.loadJob;
                        if (job2 != null) {
                            job2.b(null);
                        }
                    }
                    // The new observer is launched after the old job is cancelled, so images from
                    // two albums never load into the list at once.
                    b1_2.B(com.bumptech.glide.e_2.l(imagePickerActivity), null, 0, new AlbumImagesObserver(imagePickerActivity, albumItem, null), 3);
                }
                return gh.n_2.a;
            }
            la.a_2.T("imagePickerController");
            throw null;
        }
        la.a_2.T("albumPickerController");
        throw null;
    }
}
