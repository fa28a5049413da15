package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.R;

public final class HomeTemplateSeeAllItemViewBinding implements ViewBinding {
    public final TextView root;

    private HomeTemplateSeeAllItemViewBinding(TextView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HomeTemplateSeeAllItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the item's own view; with true it would
        // return parent. Passing true here needs a non-null parent.
        View root = inflater.inflate(R.layout.home_template_see_all_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeTemplateSeeAllItemViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a TextView, or this cast throws ClassCastException.
        return new HomeTemplateSeeAllItemViewBinding((TextView) rootView);
    }
}
