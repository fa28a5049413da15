package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The graphics list; a click hands the graphic to callback. */
public final class GraphicEpoxyController extends EpoxyController {
    private List<ImageGraphicShape> items = CollectionsKt.emptyList();
    private Function1<? super ImageGraphicShape, ?> callback;

    public final void setItems(List<ImageGraphicShape> items) {
        this.items = items;
        requestModelBuild();
    }

    public final void setCallback(Function1<? super ImageGraphicShape, ?> callback) {
        this.callback = callback;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        for (ImageGraphicShape item : items) {
            GraphicItemViewModel model = new GraphicItemViewModel();
            // Rows are keyed by the graphic's real path.
            model.id(item.getRealPath());
            model.item_ImageGraphicShape = item;
            model.setFlags.set(0);
            // Every graphic takes one span.
            model.spanSizeOverride((total, p, count) -> 1);
            // Without a callback, rows have no click listener. setCallback rebuilds, so they gain
            // one.
            if (callback != null) {
                model.clickListener_OnClickListener = new WrappedEpoxyModelClickListener((OnModelClickListener) (m, view, clicked, position) -> callback.invoke(item));
            }
            model.addTo(this);
        }
    }
}
