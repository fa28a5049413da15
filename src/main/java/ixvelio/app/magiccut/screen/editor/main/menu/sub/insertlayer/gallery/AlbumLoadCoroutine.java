/*
 * A suspend lambda that takes a coroutine scope and, when run, starts an AlbumContentCoroutine for
 * the captured album in that same scope. It stores the resulting job on the owning
 * GalleryFragment's albumLoadJob. create copies the fragment and album into a fresh instance bound
 * to the scope, and invoke calls create and then invokeSuspend, so each run works on its own
 * instance and never on the one used as a template.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import builders.CoroutineBuilders;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.Album;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlbumLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GalleryFragment this$0;
    public final Album $album;

    public AlbumLoadCoroutine(GalleryFragment galleryFragment, Album album, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryFragment;
        this.$album = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumLoadCoroutine albumLoadCoroutine = new AlbumLoadCoroutine(this.this$0, this.$album, continuation);
        // The scope passed to invoke is kept here so that invokeSuspend can launch the child
        // coroutine into it.
        albumLoadCoroutine.scope = obj;
        return albumLoadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the body never suspends, so this is the only
        // point where a failed resume shows.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GalleryFragment galleryFragment = this.this$0;
        Album album = this.$album;
        // Storing the job lets the fragment's state callback check isActive and cancel this load
        // when a different album is selected.
        galleryFragment.albumLoadJob = CoroutineBuilders.launch(coroutineScope, null, 0, new AlbumContentCoroutine(galleryFragment, album, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlbumLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
