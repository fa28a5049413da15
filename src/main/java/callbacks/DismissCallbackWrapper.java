package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog dismissal (kind 8): runs the pending action.
 */
public final class DismissCallbackWrapper implements Function0<Unit> {
    public final int kind;
    public final Function0<?> action;

    public DismissCallbackWrapper(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        // The action's own result is dropped; callers always get Unit.
        action.invoke();
        return Unit.INSTANCE;
    }
}
