package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Binding of activity_home.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Views are kept exactly as passed, with no null check, so a missing view only shows up where
     * its field is read.
     */
    public final ConstraintLayout root;
    public final ImageButton ibMenu;
    public final TextView imgLogo;
    public final LinearLayout ivPhoto;
    public final ImageView ivProBadgeSetting;
    public final LinearLayout ivTakePhoto;
    public final HomeEpoxyRecyclerView rcvHomeService;
    /**
     * Filled from the constructor's vAddPhoto argument, so call sites name it differently from
     * this field.
     */
    public final ExtendedFloatingActionButton actionButton;

    public HomeBinding(ConstraintLayout root, ImageButton ibMenu, TextView imgLogo, LinearLayout ivPhoto, ImageView ivProBadgeSetting, LinearLayout ivTakePhoto, HomeEpoxyRecyclerView rcvHomeService, ExtendedFloatingActionButton vAddPhoto) {
        this.root = root;
        this.ibMenu = ibMenu;
        this.imgLogo = imgLogo;
        this.ivPhoto = ivPhoto;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.ivTakePhoto = ivTakePhoto;
        this.rcvHomeService = rcvHomeService;
        this.actionButton = vAddPhoto;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
