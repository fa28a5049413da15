package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Permission result (kind 2): runs the action once access is granted.
 */
public final class ActionRunner implements Function1<Boolean, Unit> {
    public final int kind;
    public final Function0<?> action;

    public ActionRunner(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // The action runs only on true; a denial does nothing at all.
        if (granted) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
