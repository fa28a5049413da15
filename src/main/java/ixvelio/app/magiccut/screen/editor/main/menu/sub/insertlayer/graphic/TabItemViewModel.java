/*
 * Epoxy model for one tab. buildView creates a TabItemView that fills its parent, and bind copies
 * the item, the selected flag and the click listener onto it. handlePostBind applies them to the
 * icon, title, indicator, selected state and click handler. Diffing, equals and hashCode compare
 * the item with equals, the flag by value and the listener only by null-ness. addTo rejects a
 * model whose bit 0 in setFlags is clear.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import databinding.HomeTemplateTitleViewBinding;

import databinding.EditorSubMenuInsertItemTabBinding;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

public final class TabItemViewModel extends EpoxyModel implements GeneratedModel {
    public TabItem item_TabItem;
    /**
     * Holds three attribute bits; only bit 0 is read, in addTo.
     */
    public final BitSet setFlags;
    public boolean itemSelected_Boolean;

    public WrappedEpoxyModelClickListener clickListener_OnClickListener;

    public TabItemViewModel(){

        super();
        this.setFlags = new BitSet(3);

        // A new model starts unselected with no listener.
        this.itemSelected_Boolean = false;
        this.clickListener_OnClickListener = null;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePostBind(Object object, int position) {
        TabItemView view = (TabItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The icon resource and title come from the item stored by bind, so bind must have stored
        // a non-null item first.
        EditorSubMenuInsertItemTabBinding binding = view.binding;

        ((ImageView)binding.imageView).setImageResource(view.getItem().iconRes);
        ((TextView)binding.tvTitle).setText(view.getItem().title);

        View indicator = binding.indicator;
        Intrinsics.checkNotNullExpressionValue(indicator, "indicator");
        // 0 is VISIBLE and 8 is GONE, so only the selected tab shows its indicator, and the others
        // leave no space for it.
        indicator.setVisibility(view.itemSelected ? 0 : 8);
        // The root's selected state lets state-based drawables and colors in the layout react to
        // selection.
        view.binding.root.setSelected(view.itemSelected);

        // Re-attaches whatever listener bind stored; a null one leaves the cell without a handler.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public void bind(Object object) {
        TabItemView view = (TabItemView)object;
        view.setClickListener(clickListener_OnClickListener);
        view.setItemSelected(itemSelected_Boolean);
        view.setItem(item_TabItem);
    }

    /**
     * Example: rebinding after a model that differs only in itemSelected_Boolean calls
     * setItemSelected alone. Swapping one non-null listener for another calls nothing, since only
     * null-ness is compared.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        TabItemView view =(TabItemView) object;
        if (!(previousModel instanceof TabItemViewModel)) {
            view.setClickListener(clickListener_OnClickListener);
            view.setItemSelected(itemSelected_Boolean);
            // setItem throws on null, so a model with no item fails here.
            view.setItem(item_TabItem);
            return;
        }
        TabItemViewModel that = (TabItemViewModel)previousModel;
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            view.setItemSelected(itemSelected_Boolean);
        }
        // Two null items count as equal and skip the call.
        if (item_TabItem != null ? !item_TabItem.equals(that.item_TabItem) : that.item_TabItem != null) {
            view.setItem(item_TabItem);
        }

    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Each tab spans the whole row of a grid.
        return spanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        TabItemView view = new TabItemView(context, null);
        // Both -1 values are MATCH_PARENT, so the cell fills the parent's width and height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        return view;
    }

    @Override
    public void unbind(Object view) {
        ((TabItemView)view).setClickListener(null);
    }

    /**
     * Models match when the base Epoxy fields match, the items are equal or both null, the
     * selected flags agree, and both listeners are null or both non-null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TabItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {

            TabItemViewModel className = (TabItemViewModel)o;

            className.getClass();
            if (this.item_TabItem != null) {
                if (Intrinsics.areEqual(this.item_TabItem, className.item_TabItem) == false) {
                    return false;
                }
            } else if (className.item_TabItem != null) {
                return false;
            }

            if (this.itemSelected_Boolean != className.itemSelected_Boolean) {
                return false;
            } else if (((this.clickListener_OnClickListener == null) ? 1 : 0) != ((className.clickListener_OnClickListener == null) ? 1 : 0)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {

        int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Example: with base value R and item hash H, a selected model with a listener gives ((R +
        // H) * 31 + 1) * 31 + 1.
        return ((result + (this.item_TabItem != null ? this.item_TabItem.hashCode() : 0)) * 31 + (this.itemSelected_Boolean ? 1 : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        return "TabItemViewModel_{item_TabItem=" + this.item_TabItem + ", itemSelected_Boolean=" + this.itemSelected_Boolean + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model is already added when the item check runs.
        this.addWithDebugValidation(controller);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {

        TabItemView that = (TabItemView) view;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
