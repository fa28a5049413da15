package editormenu;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Colour row of the background menu: a colour other than the background's own goes to the action.
 */
public final class BackgroundColorCallbacks implements Function2<String, Integer, Unit> {
    public final Function1<Object, Unit> action;
    public final EditorMenuBackgroundView view;

    public BackgroundColorCallbacks(Function1<Object, Unit> action, EditorMenuBackgroundView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public Unit invoke(String color, Integer position) {
        // The same colour picked again does nothing; the match ignores case, so "#FFFFFF" and
        // "#ffffff" count as equal.
        if (!color.equalsIgnoreCase(view.item.getColor())) {
            action.invoke(color);
        }
        return Unit.INSTANCE;
    }
}
