package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of dialog_save_finish.
 */
public final class DialogSaveFinishBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adView;
    public final ImageView banner;
    public final ImageView btnClose;
    public final ImageView btnHome;
    public final ShapeableImageView imgResult;
    public final View statusBar;
    public final TextView tvOutputSize;
    public final LinearLayout tvShare;
    public final LinearLayout vNew;
    public final View viewDivider;

    /**
     * Views are stored as given, with no null checks. tvShare and vNew are LinearLayouts despite
     * their names.
     */
    public DialogSaveFinishBinding(LinearLayout root, FrameLayout adView, ImageView banner, ImageView btnClose, ImageView btnHome, ShapeableImageView imgResult, View statusBar, TextView tvOutputSize, LinearLayout tvShare, LinearLayout vNew, View viewDivider) {
        this.root = root;
        this.adView = adView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.imgResult = imgResult;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    @Override
    public View getRoot() {
        // The root is a LinearLayout, returned as a plain View.
        return root;
    }
}
