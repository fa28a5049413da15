package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;

/**
 * Binding of activity_home_template.
 */
public final class HomeTemplateBinding implements ViewBinding {
    /**
     * Fields are set once from the constructor and never changed.
     */
    public final ConstraintLayout root;
    public final ImageView back;
    public final ShapeableImageView cutoutImage;
    public final ImageButton ibMenu;
    public final ConstraintLayout imageContainer;
    public final ImageView ivProBadgeSetting;
    public final HomeEpoxyRecyclerView rcvHomeService;

    /**
     * Views are stored as given with no null check. A layout lacking one of them fails only where
     * that field is read, not here.
     */
    public HomeTemplateBinding(ConstraintLayout root, ImageView back, ShapeableImageView cutoutImage, ImageButton ibMenu, ConstraintLayout imageContainer, ImageView ivProBadgeSetting, HomeEpoxyRecyclerView rcvHomeService) {
        this.root = root;
        this.back = back;
        this.cutoutImage = cutoutImage;
        this.ibMenu = ibMenu;
        this.imageContainer = imageContainer;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
