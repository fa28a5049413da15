package ixvelio.app.magiccut.screen.editor.addtext;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import oc.f_2;

/**
 * Epoxy model for the "see all" tile; its only attribute is an optional click listener.
 */
public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {
    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object object, int position) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        s(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        s(position, "The model was changed during the bind call.");
        // Runs after e()/f() have stored the listener, and passes it to the view's own click
        // handling.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(EpoxyModel previous, Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        if ((previous instanceof AddTextShowAllItemModel) == false) {
            view.setClickListener(this.clickListener);
        } else {
            AddTextShowAllItemModel prevModel = (AddTextShowAllItemModel) previous;
            // Presence-only comparison: replacing a non-null listener with another does not reach
            // the view.
            if (((this.clickListener == null) != (prevModel.clickListener == null))) {
                view.setClickListener(this.clickListener);
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof AddTextShowAllItemModel)) return false;
        if (!super.equals(object)) return false;
        AddTextShowAllItemModel that = (AddTextShowAllItemModel) object;
        // Listener identity is ignored, matching hashCode, so models that differ only in listener
        // diff as equal.
        if (((clickListener == null) != (that.clickListener == null))) return false;
        return true;
    }

    @Override
    public final void f(Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        view.setClickListener(this.clickListener);
    }

    @Override
    public final View h(ViewGroup parent) {
        final AddTextStyleSeeAllItemView view = new AddTextStyleSeeAllItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final int hashCode() {
        // Starts from the base model's hash
        int result = f_2.i(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds 1 only when a listener is present, consistent with equals.
        result = result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int width) {
        return width;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void r(Object object) {
        AddTextStyleSeeAllItemView view = (AddTextStyleSeeAllItemView) object;
        // Clears the stored listener on unbind; the one set on the view in b() stays until the
        // next bind.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AddTextShowAllItemViewModel_{" +
                "clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }
}
