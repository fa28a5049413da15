/*
 * Starts the blocking state on the editor screen. It resolves an optional string resource and
 * shows it through the host BackgroundActivity. It then makes the block view visible and hides the
 * retry button. LoadBrushPreview launches it for each non-null brush preview, and
 * HideBlockViewAction later hides the block view again.
 */
package tl;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.background.BackgroundActivity;
import ok.RemoveBackgroundEditorBinding;

public final class ShowBlockWithMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null when there is no message; a non-null id must name a string resource, or getString
     * throws.
     */
    public final Integer messageRes;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ShowBlockWithMessage(Integer num, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.messageRes = num;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowBlockWithMessage showBlockWithMessage = (ShowBlockWithMessage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showBlockWithMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the message id and the fragment carry over to the new
        // instance.
        return new ShowBlockWithMessage(this.messageRes, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = this.messageRes;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        // A null id yields null here, and the fallback below turns it into an empty string, so
        // showMessage always gets non-null text.
        String string = num != null ? removeBackgroundMainEditorFragment.getString(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity fragmentActivity = removeBackgroundMainEditorFragment.getActivity();
        // A host that is not a BackgroundActivity, or no host at all, skips the message but still
        // shows the block view.
        BackgroundActivity backgroundActivity = fragmentActivity instanceof BackgroundActivity ? (BackgroundActivity) fragmentActivity : null;
        if (backgroundActivity != null) {
            backgroundActivity.showMessage(string);
        }
        RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.getBinding();
        // The binding must exist; without it the body throws before changing either view.
        Intrinsics.checkNotNull(removeBackgroundEditorBinding);
        View view = removeBackgroundEditorBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        view.setVisibility(0);
        RemoveBackgroundEditorBinding removeBackgroundEditorBinding2 = removeBackgroundMainEditorFragment.getBinding();
        Intrinsics.checkNotNull(removeBackgroundEditorBinding2);
        View view2 = removeBackgroundEditorBinding2.btnRetry;
        Intrinsics.checkNotNullExpressionValue(view2, "btnRetry");
        // The retry button is set to GONE every time the block view is shown, so a button left
        // visible earlier is hidden while the block is up.
        view2.setVisibility(8);
        return Unit.INSTANCE;
    }
}
