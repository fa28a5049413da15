package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The tab strip of the insert sheet. A tab click selects it and reports the tab and its position
 * to callback.
 */
public final class TabEpoxyController extends EpoxyController {
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TabEpoxyController.class, "items", "getItems()Ljava/util/List;", 0))};

    /**
     * Items start empty. Reads and writes go through the delegate.
     */
    private final ModelBuildObserver items$delegate = new ModelBuildObserver(EmptyList.INSTANCE, this, 0);
    /**
     * Starts at 0, so the first tab is selected until told otherwise. A position out of range
     * selects no tab.
     */
    private int selectedPosition;
    public Function2<? super TabItem, ? super Integer, Unit> callback;

    public final List<TabItem> getItems() {
        return (List<TabItem>) items$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setItems(List<TabItem> items) {
        items$delegate.setValue(this, $$delegatedProperties[0], items);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        List<TabItem> tabs = getItems();
        for (int i = 0; i < tabs.size(); i++) {
            TabItem tab = tabs.get(i);
            // The lambda needs a final copy of the loop index.
            int position = i;
            TabItemViewModel model = new TabItemViewModel();
            // Tabs are keyed by their title resource.
            model.id(tab.title);
            model.item_TabItem = tab;
            model.setFlags.set(0);
            model.spanSizeOverride((total, p, count) -> 1);
            model.itemSelected_Boolean = i == selectedPosition;
            model.clickListener_OnClickListener = new WrappedEpoxyModelClickListener((OnModelClickListener) (m, view, clicked, p) -> {
                // The new selection is set and rebuilt before callback runs, so callback sees it
                // as selected.
                setSelectedPosition(position);
                if (callback != null) {
                    callback.invoke(tab, position);
                }
            });
            model.addTo(this);
        }
    }
}
