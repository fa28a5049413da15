package observers;

import androidx.fragment.app.Fragment;
import app.background.ResultCallback;

import events.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Hands each UI state of a BaseFragment's view model to the host activity. */
public final class StateObserver implements FlowCollector<Object> {
    public final int kind;
    public final ResultCallback callback;
    public final Fragment fragment;

    public StateObserver(int kind, ResultCallback callback, Fragment fragment) {
        this.kind = kind;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Each emitted value must be a UiState, or the cast throws. Returning Unit right away
        // means the collector never suspends.
        this.callback.onStateChanged((UiState) value);
        return Unit.INSTANCE;
    }
}
