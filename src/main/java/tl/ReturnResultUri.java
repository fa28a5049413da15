/*
 * Finishes the host activity with a result when a non-null URI is emitted. The URI becomes the
 * data of a new intent, which is set as an OK result before the activity is closed. Null values,
 * and hosts other than BackgroundActivity, leave the activity untouched.
 */
package tl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.background.BackgroundActivity;

public final class ReturnResultUri extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the emitted value and cast to Uri by the body.
     */
    public Object uri;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ReturnResultUri(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReturnResultUri) create((Uri) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReturnResultUri returnResultUri = new ReturnResultUri(this.fragment, continuation);
        returnResultUri.uri = obj;
        return returnResultUri;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Uri uri = (Uri) this.uri;
        Unit unit = Unit.INSTANCE;
        // A null URI ends the body without touching the activity.
        if (uri == null) {
            return unit;
        }
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        // This also covers a detached fragment: getActivity then returns null and no result is
        // set.
        if (fragmentActivity instanceof BackgroundActivity) {
            activity = fragmentActivity;
        } else {
            activity = null;
        }
        BackgroundActivity backgroundActivity = (BackgroundActivity) activity;
        if (backgroundActivity != null) {
            Intent intent = new Intent();
            intent.setData(uri);
            // -1 is Activity.RESULT_OK; the result is set before finish so that it reaches the
            // caller.
            backgroundActivity.setResult(-1, intent);
            backgroundActivity.finish();
        }
        return unit;
    }
}
