package editormenu;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;
import layerutil.LayerCopyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Action of the text menu: 0 takes a picked colour key and hands the item and the colour to
 * colorCallback; 1 to 10 (reset, edit, style, alignment, transform, duplicate, delete, shadow,
 * outline, lock) hand the pressed view and the item to callback.
 */
public final class TextMenuClickAction implements Function1<Object, Unit> {
    public final EditorMenuTextView view;
    public final int kind;

    public TextMenuClickAction(EditorMenuTextView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        // Kind 0 goes to the colour callback; every other kind goes to the general one.
        Function2 callback = kind == 0 ? view.getColorCallback() : view.getCallback();
        if (kind == 10) {
            // The lock hands on the item as it is to become, and shows it at once.
            view.item = (EditorMenuTextItem) LayerCopyKt.copyLayer(view.item, !view.item.isLocked(), null, null, null, null);
            view.refreshOptions();
        }
        if (callback != null) {
            // The colour callback takes the item first and the colour key second, the reverse of
            // the general callback's order.
            if (kind == 0) {
                callback.invoke(view.getMenuItem(), arg);
            } else {
                callback.invoke(arg, view.getMenuItem());
            }
        }
        return Unit.INSTANCE;
    }
}
