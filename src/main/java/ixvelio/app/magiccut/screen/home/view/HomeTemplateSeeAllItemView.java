package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import databinding.HomeTemplateSeeAllItemViewBinding;

/**
 * The "see all" cell closing a category row.
 */
public final class HomeTemplateSeeAllItemView extends FrameLayout {
    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout.
     */
    public final HomeTemplateSeeAllItemViewBinding binding;
    private View.OnClickListener clickListener;

    public HomeTemplateSeeAllItemView(Context context) {
        super(context);
        binding = HomeTemplateSeeAllItemViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
