/*
 * Reacts to each brush preview value by scheduling one of two UI actions on the fragment view's
 * lifecycle scope. A non-null preview shows the block view and its message through
 * ShowBlockWithMessage, and a null preview hides it through HideBlockViewAction. Both are launched
 * with launchWhenStarted, so each waits until the view lifecycle is at least started.
 */
package tl;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import xk.BrushPreview;

public final class LoadBrushPreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preview;
    /**
     * Passed on to each instance that create makes; the body launches on the view lifecycle scope
     * instead.
     */
    public final CoroutineScope scope;
    public final RemoveBackgroundMainEditorFragment fragment;

    public LoadBrushPreview(CoroutineScope coroutineScope, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadBrushPreview loadBrushPreview = (LoadBrushPreview) create((BrushPreview) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadBrushPreview.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadBrushPreview loadBrushPreview = new LoadBrushPreview(this.scope, this.fragment, continuation);
        loadBrushPreview.preview = obj;
        return loadBrushPreview;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrushPreview brushPreview = (BrushPreview) this.preview;
        Unit unit = Unit.INSTANCE;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        Unit shown;
        if (brushPreview != null) {
            // The resource id is boxed so it can be replaced by null; for example, 0 becomes null
            // and ShowBlockWithMessage then shows an empty string.
            Integer numValueOf = new Integer(brushPreview.messageRes);
            // A zero resource id means there is no message to show.
            if (!Boolean.valueOf(numValueOf.intValue() != 0).booleanValue()) {
                numValueOf = null;
            }
            int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
            // getViewLifecycleOwner throws when the fragment has no view, so this body must run
            // between view creation and destruction.
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeBackgroundMainEditorFragment.getViewLifecycleOwner()).launchWhenStarted(new ShowBlockWithMessage(numValueOf, removeBackgroundMainEditorFragment, null));
            shown = unit;
        } else {
            shown = null;
        }
        // shown stays null only when the preview was null, so exactly one of the two actions is
        // launched for each value.
        if (shown == null) {
            int i2 = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeBackgroundMainEditorFragment.getViewLifecycleOwner()).launchWhenStarted(new HideBlockViewAction(removeBackgroundMainEditorFragment, null));
        }
        return unit;
    }
}
