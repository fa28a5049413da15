/*
 * Epoxy model for the AddTextStyleSeeAllItemView row, whose only property is a click listener.
 * bind hands the listener to the view, which only stores it. handlePostBind then installs the
 * stored listener as the view's real OnClickListener, so clicks are handled only after a full
 * bind. Equality, hashing and rebinding depend only on whether a listener is present, and unbind
 * clears the stored one. Unlike AddTextItemModel, addTo requires no value to have been set.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import oc.HashUtils;

public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Optional; while it is null the row gets a null click handler after binding.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's setClickListener only stores the value, so this line reads back what bind
        // stored and attaches it as the view's OnClickListener.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object object, EpoxyModel previous) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        // No comparable previous model, so the listener is pushed unconditionally.
        if ((previous instanceof AddTextShowAllItemModel) == false) {
            view.setClickListener(this.clickListener);
        } else {
            AddTextShowAllItemModel prevModel = (AddTextShowAllItemModel) previous;
            // Only a change between null and non-null triggers a push; a different non-null
            // listener is not rebound.
            if (((this.clickListener == null) != (prevModel.clickListener == null))) {
                view.setClickListener(this.clickListener);
            }
        }
    }

    public final AddTextShowAllItemModel clickListener(View.OnClickListener clickListener) {
        // The mutation is reported before the write so Epoxy can catch a change made after the
        // model was added.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof AddTextShowAllItemModel)) return false;
        if (!super.equals(object)) return false;
        AddTextShowAllItemModel that = (AddTextShowAllItemModel) object;
        if (((clickListener == null) != (that.clickListener == null))) return false;
        return true;
    }

    @Override
    public final void bind(Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        view.setClickListener(this.clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        final AddTextStyleSeeAllItemView view = new AddTextStyleSeeAllItemView(parent.getContext());
        // WRAP_CONTENT in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Starts from the base model's hash
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds 1 when a listener is present, matching equals, which ignores listener identity.
        result = result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int width, int position, int itemCount) {
        // The row spans the full width it is given.
        return width;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        // Clears only the stored field; the next handlePostBind installs whatever bind stores
        // next.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextShowAllItemViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
