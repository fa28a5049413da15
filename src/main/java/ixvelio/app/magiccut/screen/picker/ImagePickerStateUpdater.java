/*
 * Applies one ImagePickerUiModel emission to the picker screen. create stores the emitted model in
 * state. invokeSuspend then gives its album list to the album controller, its selected album to
 * the image controller and the album's name to the title view. When an album is selected, it
 * cancels a still-active image load and launches AlbumSelectionLoader in the activity's lifecycle
 * scope; that loader starts the new load and records it in loadJob. Both controllers must be set
 * on the activity before the first emission, or the body throws.
 */
package ixvelio.app.magiccut.screen.picker;

import kotlin.ResultKt;
import android.widget.TextView;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import model.Album;

import ok.ActivityImagePickerBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    /**
     * Holds the ImagePickerUiModel passed to create; invoke casts its first argument to that type,
     * so this lambda accepts only UI model values.
     */
    public Object state;

    public ImagePickerStateUpdater(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagePickerStateUpdater updater = (ImagePickerStateUpdater) create((ImagePickerUiModel) obj, (Continuation) obj2);
        gh.n_2 unit = gh.n_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImagePickerStateUpdater updater = new ImagePickerStateUpdater(this.activity, continuation);
        updater.state = obj;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.state;
        ImagePickerActivity imagePickerActivity = this.activity;
        AlbumPickerController albumPickerController = imagePickerActivity.albumPickerController;
        if (albumPickerController != null) {
            // The album list is handed over before imagePickerController is checked, so the album
            // picker is updated even when that later check throws.
            albumPickerController.setAlbums(imagePickerUiModel.allAlbums);
            ImagePickerController imagePickerController = imagePickerActivity.imagePickerController;
            if (imagePickerController != null) {
                Album albumItem = imagePickerUiModel.selectedAlbum;
                imagePickerController.setAlbum(albumItem);
                ActivityImagePickerBinding binding = imagePickerActivity.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView = binding.albumName;
                String str = null;
                if (albumItem != null) {
                    str = albumItem.name;
                }
                // A missing album and an album with a null name both leave the title empty, so the
                // text from a previous album does not stay on screen.
                if (str == null) {
                    str = "";
                }
                textView.setText(str);
                // With no selected album, no load starts and any running loadJob is left alone.
                if (albumItem != null) {
                    // Cancel the previous loading job before starting a new one
                    boolean jobActive = false;
                    Job job = imagePickerActivity.loadJob;
                    // A null loadJob, as on the first selection, and a job that has already
                    // finished or been cancelled both leave jobActive false, so only a running job
                    // is cancelled.
                    if (job != null && ((JobSupport) job).isActive()) {
                        jobActive = true;
                    }
                    if (jobActive) {
                        Job job2 = imagePickerActivity.loadJob;
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                    }
                    // Runs in the activity's lifecycle scope, so the loader is cancelled once that
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(imagePickerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumSelectionLoader(imagePickerActivity, albumItem, null));
                }
                return gh.n_2.a;
            }
            // Reached when imagePickerController is still null; the helper throws, so the throw
            // null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumPickerController");
        throw null;
    }
}
