package androidx.compose.ui.platform;

import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController;

import kotlin.jvm.functions.Function0;

/**
 * The app's argumentless lambdas without captured state, one instance per kind: y and B create a
 * colour row controller, A the layer list controller.
 */
public final class b1_2 implements Function0<Object> {
    public static final b1_2 y = new b1_2(0);
    public static final b1_2 B = new b1_2(1);
    public static final b1_2 A = new b1_2(2);

    public final int kind;

    public b1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 both give a colour row controller, and every other kind gives the layer
        // list controller. Each call builds a new controller.
        switch (kind) {
            case 0:
            case 1:
                return new ColorEpoxyController();
            default:
                return new EditorMainMenuEpoxyController();
        }
    }
}
