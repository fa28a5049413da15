package wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a finished layer drag on to the layer list's dragging listener.
 */
public final class CallbackWrapper implements Function0<Unit> {
    public final int kind;
    public final Function0 callback;

    public CallbackWrapper(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // kind is not read here; only callback runs, and Unit is returned whatever it gives back.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
