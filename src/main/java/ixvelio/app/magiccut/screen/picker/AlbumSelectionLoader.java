/*
 * Coroutine body that starts loading the images of one album and records the handle on the
 * activity. create copies the activity and the album into a new instance and keeps the incoming
 * coroutine scope in scope. invokeSuspend then passes that scope and a new AlbumImagesLoader to
 * b1_2.B and stores the result as the activity's loadJob, which ImagePickerStateUpdater checks and
 * cancels before the next album is loaded.
 */
package ixvelio.app.magiccut.screen.picker;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import model.Album;

import zb.b1_2;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AlbumSelectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;
    public final Album album;
    /**
     * Set only by create, so an instance built by the constructor alone still has a null scope
     * when invokeSuspend runs.
     */
    public Object scope;

    public AlbumSelectionLoader(ImagePickerActivity imagePickerActivity, Album album, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
        this.album = album;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AlbumSelectionLoader loader = (AlbumSelectionLoader) create((CoroutineScope) obj, (Continuation) obj2);
        gh.n_2 unit = gh.n_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumSelectionLoader loader = new AlbumSelectionLoader(this.activity, this.album, continuation);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ImagePickerActivity imagePickerActivity = this.activity;
        // Overwrites loadJob without cancelling the old value; ImagePickerStateUpdater cancels any
        // active job before it launches this coroutine.
        imagePickerActivity.loadJob = b1_2.B(coroutineScope, null, 0, new AlbumImagesLoader(imagePickerActivity, this.album, null), 3);
        return gh.n_2.a;
    }
}
