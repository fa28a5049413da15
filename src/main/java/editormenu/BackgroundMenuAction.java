package editormenu;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;
import layerutil.LayerCopyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Action of the background menu: 0 replace, 1 transform, 2 lock and 3 delete hand the pressed
 * view and the item to the callback; 4 takes a picked colour key and hands a colour background
 * to replaceColorCallback.
 */
public final class BackgroundMenuAction implements Function1<Object, Unit> {
    public final EditorMenuBackgroundView view;
    public final int kind;

    public BackgroundMenuAction(EditorMenuBackgroundView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        // Kind 4 never reaches the general callback, and without a colour callback the pick is
        // dropped.
        if (kind == 4) {
            Function1 replaceColorCallback = view.getReplaceColorCallback();
            if (replaceColorCallback != null) {
                EditorMenuBackgroundItem item = (EditorMenuBackgroundItem) view.getMenuItem();
                // Only the colour changes: title, layer id, transform, lock, visibility, shadow
                // and outline are carried over from the current item.
                replaceColorCallback.invoke(item.copy((String) arg, null, item.getTitle(), item.getLayerId(),
                        item.getTransformInfo(), item.isLocked(), item.isShow(), item.getShadow(), item.getOutline()));
            }
        } else {
            if (kind == 2) {
                // The lock hands on the item as it is to become, and shows it at once.
                view.item = (EditorMenuBackgroundItem) LayerCopyKt.copyLayer(view.item, !view.item.isLocked(), null, null, null, null);
                view.refreshOptions();
            }
            // Read after the lock flip, so for kind 2 the callback gets the flipped item.
            Function2 callback = view.getCallback();
            if (callback != null) {
                callback.invoke(arg, view.getMenuItem());
            }
        }
        return Unit.INSTANCE;
    }
}
