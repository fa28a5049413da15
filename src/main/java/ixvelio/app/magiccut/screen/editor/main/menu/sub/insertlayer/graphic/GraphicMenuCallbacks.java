package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.lifecycle.ViewModelProvider;

import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import layers.InsertLayerViewModel;

/**
 * The graphics tab's callbacks; kind 1 hands a clicked graphic to the insert sheet, kind 2 shows
 * newly loaded items under the selected category.
 */
public final class GraphicMenuCallbacks extends Lambda implements Function1 {
    public final GraphicMenuFragment fragment;
    public final int kind;

    public GraphicMenuCallbacks(GraphicMenuFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        // Any kind other than 1 refilters the items, and the argument is unused.
        if (kind == 1) {
            // The view model is scoped to the activity, so the insert sheet receives the same
            // pickedImage.
            InsertLayerViewModel insertLayerViewModel = new ViewModelProvider(fragment.requireActivity()).get(InsertLayerViewModel.class);
            insertLayerViewModel.pickedImage.post((ImageGraphicShape) obj);
        } else {
            // Filters by the category selected at this moment, or null when there is none.
            GraphicMenuFragment.access$filterItems(fragment, ((GraphicCategoryEpoxyController) fragment.categoryController.getValue()).getSelectedId());
        }
        return Unit.INSTANCE;
    }
}
