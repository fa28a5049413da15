package editormenu;

import android.view.View;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;
import layerutil.LayerCopyKt;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Click action of an image menu option (0 duplicate, 1 delete, 2 transform, 3 lock, 4 shadow,
 * 5 outline, 6 replace, 7 reset): hands the pressed view and the menu's item to the callback.
 */
public final class ImageMenuAction implements Function1<Object, Unit> {
    public final EditorMenuImageView view;
    public final int kind;

    public ImageMenuAction(EditorMenuImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object pressed) {
        // Read before the lock flip but called after it, so for kind 3 it always gets the flipped
        // item.
        Function2 callback = view.getCallback();
        // Only kind 3 changes the item; other kinds pass it on as it is.
        if (kind == 3) {
            // The lock hands on the item as it is to become, and shows it at once.
            view.item = (EditorMenuImageItem) LayerCopyKt.copyLayer(view.item, !view.item.isLocked(), null, null, null, null);
            view.refreshOptions();
        }
        if (callback != null) {
            callback.invoke(pressed, view.getMenuItem());
        }
        return Unit.INSTANCE;
    }
}
