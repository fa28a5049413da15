package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of editor_sub_menu_gallery_fragment (layout 6): c the permission panel, d the album
 * strip, g the image grid, e the permission text, f the go-to-settings button.
 */
public final class CommonDialogBinding implements ViewBinding {
    public final int layoutType;
    public final View root;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    /**
     * The argument order differs from the letters: llPermission goes to c, rcvCategory to d,
     * rcvList to g, tvPermission to e, vGoSetting to f.
     */
    public CommonDialogBinding(FrameLayout root, LinearLayout llPermission, EpoxyRecyclerView rcvCategory, EpoxyRecyclerView rcvList, TextView tvPermission, TextView vGoSetting, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.c = llPermission;
        this.d = rcvCategory;
        this.g = rcvList;
        this.e = tvPermission;
        this.f = vGoSetting;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
