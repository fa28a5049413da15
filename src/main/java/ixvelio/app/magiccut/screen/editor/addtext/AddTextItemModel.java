/*
 * Epoxy model that drives one AddTextItemView in a list: a controller calls item (required),
 * itemSelected and clickListener, then adds the model, and addTo fails if item was never set. On
 * bind the three values are pushed into the view. When a previous model is given, only the values
 * that differ are pushed, and handlePostBind then calls applyProps on the view. equals and
 * hashCode use the item, the selection flag and only whether a listener is present, and Epoxy's
 * diff relies on them to decide when a row is rebound. Setters report a mutation before writing,
 * and the pre- and post-bind checks catch a model that changed after being added.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;


import oc.HashUtils;

import ixvelio.app.magiccut.screen.editor.common.TextItem;
import kotlin.jvm.internal.Intrinsics;

public final class AddTextItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Required value, recorded as bit 0 of assignedFlags by item(); stays null until that setter
     * runs.
     */
    public TextItem item;

    /**
     * Records which setters have run; addTo checks only bit 0, which item() sets.
     */
    public final BitSet assignedFlags = new BitSet(3);

    public boolean itemSelected = false;

    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        AddTextItemView view = (AddTextItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        AddTextItemView view = (AddTextItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has set item, selection and listener, so applyProps sees all three
        // together.
        view.applyProps();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after super.addTo and the debug validation; a model added without a call to
        // item() throws here.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previous) {
        AddTextItemView view = (AddTextItemView) object;
        // With no earlier AddTextItemModel to compare against, every value is pushed to the view.
        if ((previous instanceof AddTextItemModel) == false) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setItem(this.item);
        } else {
            AddTextItemModel prevModel = (AddTextItemModel) previous;
            // Listeners are compared only by being null or not, so swapping one non-null listener
            // for another does not rebind it; this matches equals and hashCode.
            if (((this.clickListener == null) != (prevModel.clickListener == null))) {
                view.setClickListener(this.clickListener);
            }
            if ((this.itemSelected != prevModel.itemSelected)) {
                view.setItemSelected(this.itemSelected);
            }
            // Null-safe comparison: the item is pushed when exactly one side is null or
            // TextItem.equals reports a difference.
            if (this.item != null ? !this.item.equals(prevModel.item) : prevModel.item != null) {
                view.setItem(this.item);
            }
        }
    }

    public final AddTextItemModel item(TextItem item) {
        // The flag is set even for a null argument, so addTo accepts a null item as long as item()
        // was called.
        assignedFlags.set(0);
        // onMutation runs before the write, which lets Epoxy's validation catch a change to a
        // model that is already added.
        onMutation();
        this.item = item;
        return this;
    }

    public final AddTextItemModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final AddTextItemModel clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof AddTextItemModel)) return false;
        if (!super.equals(object)) return false;
        AddTextItemModel that = (AddTextItemModel) object;
        if ((this.item != null ? !this.item.equals(that.item) : that.item != null)) return false;
        if ((itemSelected != that.itemSelected)) return false;
        if (((clickListener == null) != (that.clickListener == null))) return false;
        return true;
    }

    @Override
    public final void bind(Object object) {
        AddTextItemView view = (AddTextItemView) object;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddTextItemView view = new AddTextItemView(context, null);
        // -2 is WRAP_CONTENT, so the row sizes itself in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Starts from the base model's hash
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // The item hash is added without a 31 multiplier; the selection flag and listener presence
        // then each add 1 or 0 after multiplying by 31.
        result = result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // Returning the full width passed in makes the row take every span.
        return width;
    }

    @Override
    public final int getViewType() {
        // 0 instead of a layout id, in line with getDefaultLayout refusing layout resources.
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Overridden only so the call returns this model and can be chained.
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        AddTextItemView view = (AddTextItemView) object;
        // Dropping the listener on unbind keeps a recycled view from holding this model's
        // listener.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextItemViewModel_{" +
                "item_TextItem=" + item +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
