package editormenu;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uiutil.DimensionUtils;

/**
 * Colour row of the text menu: a colour other than the text's own goes to the action.
 */
public final class ColorCallbacks implements Function2<String, Integer, Unit> {
    public final Function1<Object, Unit> action;
    public final EditorMenuTextView view;

    public ColorCallbacks(Function1<Object, Unit> action, EditorMenuTextView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public Unit invoke(String color, Integer position) {
        // The text colour is an int, so it becomes a colour key before the case-insensitive
        // compare; picking the current colour does nothing.
        if (!color.equalsIgnoreCase(DimensionUtils.toColorKey(view.item.getTextItem().getTextColor()))) {
            action.invoke(color);
        }
        return Unit.INSTANCE;
    }
}
