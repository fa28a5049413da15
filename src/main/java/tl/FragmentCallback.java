/*
 * Routes the fragment's one-argument callbacks. invoke casts the argument according to
 * callbackType and hands it to handleBitmap or handleClick, which both switch on that same value
 * again. Bitmap callbacks launch work in the view model's scope, and click callbacks run an action
 * stored in the binding.
 */
package tl;

import android.graphics.Bitmap;
import android.view.View;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import zb.CoroutineBuilders;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import ok.RemoveBackgroundEditorBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ya.ClickAction;
import kotlin.Unit;

/**
 * One-argument callback of the editor fragment. {@code callbackType} selects the handler:
 * 1 and 2 handle a view click, every other value handles a bitmap.
 */
public final class FragmentCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; 0, 3 and any value outside 0 to 3 expect a Bitmap, while 1 and 2
     * expect a View, and an argument of the wrong type fails with ClassCastException in invoke.
     */
    public final int callbackType;
    public final RemoveBackgroundMainEditorFragment fragment;

    public FragmentCallback(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, int i) {
        super(1);
        this.callbackType = i;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    /**
     * Types 0 and 3 both start RemoveBackgroundBitmapAction, and every other type that reaches
     * here starts MaskBitmapAction; a null bitmap launches nothing.
     */
    public final void handleBitmap(Bitmap bitmap) {
        switch (this.callbackType) {
            case 0:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
                if (bitmap != null) {
                    int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
                    MainEditorViewModel viewModel = removeBackgroundMainEditorFragment.getViewModel();
                    // The job belongs to the view model's scope, so it keeps running after this
                    // callback returns and is cancelled when the view model is cleared.
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new RemoveBackgroundBitmapAction(viewModel, bitmap, null), 3);
                    break;
                }
                break;
            case 3:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment2 = this.fragment;
                if (bitmap != null) {
                    int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
                    MainEditorViewModel viewModel2 = removeBackgroundMainEditorFragment2.getViewModel();
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel2), null, 0, new RemoveBackgroundBitmapAction(viewModel2, bitmap, null), 3);
                    break;
                }
                break;
            default:
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment3 = this.fragment;
                if (bitmap != null) {
                    int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
                    MainEditorViewModel viewModel3 = removeBackgroundMainEditorFragment3.getViewModel();
                    CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel3), null, 0, new MaskBitmapAction(viewModel3, bitmap, null), 3);
                    break;
                }
                break;
        }
    }

    /**
     * Type 1 runs the action at index 1 of the binding's actions, and type 2 or any other value
     * runs the one at index 0; a missing action is skipped without error.
     */
    public final void handleClick(View view) {
        switch (this.callbackType) {
            case 1:
                // Throws on a null view or a missing binding, so clicks must only arrive while the
                // fragment's view is alive.
                Intrinsics.checkNotNullParameter(view, "it");
                RemoveBackgroundEditorBinding removeBackgroundEditorBinding = this.fragment.getBinding();
                Intrinsics.checkNotNull(removeBackgroundEditorBinding);
                ClickAction clickAction = removeBackgroundEditorBinding.actions.get(1);
                if (clickAction != null) {
                    clickAction.run();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                RemoveBackgroundEditorBinding removeBackgroundEditorBinding2 = this.fragment.getBinding();
                Intrinsics.checkNotNull(removeBackgroundEditorBinding2);
                ClickAction clickAction2 = removeBackgroundEditorBinding2.actions.get(0);
                if (clickAction2 != null) {
                    clickAction2.run();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Always returns Unit; any work started by handleBitmap continues after this returns.
        switch (this.callbackType) {
            case 0:
                handleBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            case 1:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 2:
                handleClick((View) obj);
                return Unit.INSTANCE;
            case 3:
                handleBitmap((Bitmap) obj);
                return Unit.INSTANCE;
            default:
                handleBitmap((Bitmap) obj);
                return Unit.INSTANCE;
        }
    }
}
