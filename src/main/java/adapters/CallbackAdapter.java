package adapters;

import editormenu.EditorMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the layer of a swiped row on to the layer list's swipe listener.
 */
public final class CallbackAdapter implements Function1<EditorMenuItem, Unit> {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Unit invoke(EditorMenuItem item) {
        // Passes the item on unchanged; kind is not read, and the callback's result is dropped.
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
