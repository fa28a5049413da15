package ok;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of home_template_title_view (merged into its HomeTemplateTitleView).
 */
public final class HomeTemplateTitleViewBinding implements ViewBinding {
    public final View root;
    public final ImageView ivMore;
    public final TextView title;
    public final ImageView tvBadge;

    /**
     * Views arrive already found. None is looked up or checked here, so a null passed in stays in
     * its field.
     */
    public HomeTemplateTitleViewBinding(View root, ImageView ivMore, TextView title, ImageView tvBadge) {
        this.root = root;
        this.ivMore = ivMore;
        this.title = title;
        this.tvBadge = tvBadge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
