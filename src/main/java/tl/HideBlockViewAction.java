/*
 * Ends a blocking state on the editor screen. If the host activity is a BackgroundActivity with a
 * dialog fragment, that dialog is dismissed. The binding's block view is then hidden.
 * LoadBrushPreview launches this when the brush preview becomes null.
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

public final class HideBlockViewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment fragment;

    public HideBlockViewAction(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideBlockViewAction hideBlockViewAction = (HideBlockViewAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once; nothing in it suspends, so the Unit returned is final.
        hideBlockViewAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is ignored; only the fragment carries over to the new
        // instance.
        return new HideBlockViewAction(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        FragmentActivity fragmentActivity = removeBackgroundMainEditorFragment.getActivity();
        // Any other host activity, or none once the fragment is detached, skips the dialog step
        // and goes straight to hiding the block view.
        if (fragmentActivity instanceof BackgroundActivity) {
        } else {
            fragmentActivity = null;
        }
        BackgroundActivity backgroundActivity = (BackgroundActivity) fragmentActivity;
        if (backgroundActivity != null) {
            androidx.fragment.app.DialogFragment loadingDialog = backgroundActivity.dialogFragment;
            if (loadingDialog != null) {
                // Dismissal that tolerates state loss, so it does not throw if the activity has
                // already saved its instance state.
                loadingDialog.dismissAllowingStateLoss();
            }
        }
        RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.getBinding();
        // Unlike the dialog step, a missing binding throws here.
        Intrinsics.checkNotNull(removeBackgroundEditorBinding);
        View view = removeBackgroundEditorBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // GONE (8), the counterpart of the VISIBLE the block view gets in ShowBlockWithMessage.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
