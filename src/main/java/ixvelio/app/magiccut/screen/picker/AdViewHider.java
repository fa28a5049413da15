/*
 * Coroutine body that hides the image picker's ad view by setting the binding's adView to
 * View.GONE (8). invoke builds a fresh instance through create and runs invokeSuspend on it at
 * once. The body never suspends, so all of the work happens inside that single call.
 */
package ixvelio.app.magiccut.screen.picker;

import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import ok.ActivityImagePickerBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePickerActivity activity;

    public AdViewHider(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdViewHider hider = (AdViewHider) create((CoroutineScope) obj, (Continuation) obj2);
        gh.n_2 unit = gh.n_2.a;
        hider.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdViewHider(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ActivityImagePickerBinding binding = this.activity.binding;
        // Throws here if the activity's binding is still null when the coroutine runs, before the
        // view is touched.
        Intrinsics.checkNotNull(binding);
        View adView = binding.adView;
        Intrinsics.checkNotNullExpressionValue(adView, "adView");
        adView.setVisibility(8);
        return gh.n_2.a;
    }
}
