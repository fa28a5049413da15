/*
 * Runs once for each emitted string. When the value is non-null, it sets the view model's
 * pending-text flow back to null; a null value does nothing.
 */
package tl;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearPendingString extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the emitted value and cast to String when the body runs.
     */
    public Object text;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ClearPendingString(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and discards its result; the body never suspends, so Unit is
        // always returned.
        ClearPendingString clearPendingString = (ClearPendingString) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearPendingString.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPendingString clearPendingString = new ClearPendingString(this.fragment, continuation);
        clearPendingString.text = obj;
        return clearPendingString;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.text;
        // The string's content is never read; only whether it is null decides if the reset
        // happens.
        if (str != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
            // The view model is looked up through the fragment on each run rather than held in a
            // field.
            MutableStateFlow mutableStateFlow = removeBackgroundMainEditorFragment.getViewModel().pendingText;
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, null));
        }
        return Unit.INSTANCE;
    }
}
