package lambdas;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Argumentless lambda of a fragment; kind 13 builds the graphics tab's category strip. */
public final class FragmentLambda extends Lambda implements Function0 {
    public final Object fragment;
    public final int kind;

    public FragmentLambda(Object fragment, int kind) {
        // Arity 0, since the lambda takes no arguments.
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The fragment must be a GraphicMenuFragment. kind is not checked, so every instance
        // builds the category strip.
        GraphicMenuFragment graphicMenuFragment = (GraphicMenuFragment) this.fragment;
        // A category selection shows the graphics of that category.
        return new GraphicCategoryEpoxyController(category -> {
            GraphicMenuFragment.access$filterItems(graphicMenuFragment, category);
            return Unit.INSTANCE;
        });
    }
}
