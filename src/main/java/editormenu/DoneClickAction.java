package editormenu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a menu's done button; kind tells the menu it belongs to.
 */
public final class DoneClickAction implements Function1<View, Unit> {
    public final int kind;
    public final View.OnClickListener listener;

    public DoneClickAction(int kind, View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Unit invoke(View view) {
        // Every kind forwards alike; the view handed on is the clicked button.
        listener.onClick(view);
        return Unit.INSTANCE;
    }
}
