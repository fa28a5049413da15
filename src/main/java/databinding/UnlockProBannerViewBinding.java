package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of view_unlock_pro_banner, merged into UnlockProBannerView. */
public final class UnlockProBannerViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout bottomView;
    public final ImageView ivIcon;
    public final TextView tvBody;
    public final TextView tvSale;
    public final TextView tvTitle;

    /**
     * The six views are kept as passed, with no null check. tvSale, tvTitle and tvBody are
     * separate TextViews.
     */
    public UnlockProBannerViewBinding(ConstraintLayout root, FrameLayout bottomView, ImageView ivIcon, TextView tvBody, TextView tvSale, TextView tvTitle) {
        this.root = root;
        this.bottomView = bottomView;
        this.ivIcon = ivIcon;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
