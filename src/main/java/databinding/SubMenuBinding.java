package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of the graphics tab (editor_sub_menu_graphic_fragment: rcvCategory, rcvList) and of its
 * cell (editor_sub_menu_graphic_item_view, layout 2: imPro, image).
 */
public final class SubMenuBinding implements ViewBinding {
    /**
     * The tab constructor always sets 0; the cell constructor takes the value from its caller.
     */
    public final int layoutType;
    public final View root;
    public final View rcvCategory;
    public final View rcvList;
    public final View imPro;
    public final View image;

    /**
     * Tab form: imPro and image stay null, so read them only from the cell form.
     */
    public SubMenuBinding(LinearLayout root, EpoxyRecyclerView rcvCategory, EpoxyRecyclerView rcvList) {
        this.layoutType = 0;
        this.root = root;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
        this.imPro = null;
        this.image = null;
    }

    /**
     * Cell form: rcvCategory and rcvList stay null. All fields are typed View, so cast before
     * using list or image methods.
     */
    public SubMenuBinding(ConstraintLayout root, ImageView imPro, ImageView image, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.rcvCategory = null;
        this.rcvList = null;
        this.imPro = imPro;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
