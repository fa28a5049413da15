package editormenu;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action of the layer list's buttons: 0 resize, 1 add text, 2 insert.
 */
public final class MainMenuClickAction implements Function1<Object, Unit> {
    public final EditorMenuMainView view;
    public final int kind;

    public MainMenuClickAction(EditorMenuMainView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object pressed) {
        Function0 callback;
        switch (kind) {
            case 0:
                callback = view.getResizeCallback();
                break;
            case 1:
                callback = view.getAddTextCallback();
                break;
            // Every kind other than 0 and 1 goes to insert.
            default:
                callback = view.getInsertCallback();
                break;
        }
        // An unset callback makes the button do nothing; the pressed view is never handed on.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
