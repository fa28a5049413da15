/*
 * Epoxy model that builds a HomeTemplateSeeAllItemView in code and binds its click listener. Epoxy
 * calls addTo when the model joins a controller, then handlePreBind, one of the bind overloads,
 * and handlePostBind. handlePostBind attaches a handler to the view's root. unbind clears the
 * listener. Equality, hashing and the diffing bind look only at whether a listener is set, not at
 * which one.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import oc.HashUtils;

import extensions.ViewUtils;

import t1.ActionHandler;

public final class HomeTemplateSeeAllItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Optional. Only its null or non-null state takes part in equals, hashCode and diffing.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        // Throws if the model's hash changed between being added and being bound, which catches
        // edits made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        HomeTemplateSeeAllItemView view = (HomeTemplateSeeAllItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        View root = view.binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Runs after every bind, so the root's click handler is set again each time the view is
        // bound.
        ViewUtils.setOnClickListener(root, new ActionHandler(view, 25));
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, which the later validate calls compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        HomeTemplateSeeAllItemView view = (HomeTemplateSeeAllItemView) obj;
        // A model of another type gives nothing to diff against, so the listener is always pushed.
        if (!(previousModel instanceof HomeTemplateSeeAllItemModel)) {
            view.setClickListener(this.clickListener);
            return;
        }
        HomeTemplateSeeAllItemModel homeTemplateSeeAllItemModel = (HomeTemplateSeeAllItemModel) previousModel;
        boolean previousListenerMissing = false;
        boolean listenerMissing = this.clickListener == null;
        if (homeTemplateSeeAllItemModel.clickListener == null) {
            previousListenerMissing = true;
        }
        // Only a change in nullness is pushed to the view. For example, replacing one non-null
        // listener with another leaves both flags false, and the view keeps the earlier listener.
        if (listenerMissing != previousListenerMissing) {
            view.setClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTemplateSeeAllItemModel) || !super.equals(obj)) {
            return false;
        }
        HomeTemplateSeeAllItemModel homeTemplateSeeAllItemModel = (HomeTemplateSeeAllItemModel) obj;
        homeTemplateSeeAllItemModel.getClass();
        // Listeners are compared by nullness only, matching hashCode, so two models with different
        // non-null listeners are equal.
        if ((this.clickListener == null) != (homeTemplateSeeAllItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        ((HomeTemplateSeeAllItemView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        HomeTemplateSeeAllItemView homeTemplateSeeAllItemView = new HomeTemplateSeeAllItemView(parent.getContext());
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
        homeTemplateSeeAllItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return homeTemplateSeeAllItemView;
    }

    @Override
    public final int hashCode() {
        // Adds 1 to the combined base hash when a listener is set and 0 when it is not, so the
        // listener's identity never affects the hash.
        return HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span places the item on a row of its own in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model so id calls can be chained.
        super.id(id);
        return this;
    }

    /**
     * Clears only the listener, so a recycled view does not keep the previous handler.
     */
    @Override
    public final void unbind(Object obj) {
        ((HomeTemplateSeeAllItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateSeeAllItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
