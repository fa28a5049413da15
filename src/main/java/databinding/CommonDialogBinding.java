package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_common.
 */
public final class CommonDialogBinding implements ViewBinding {
    public final int layoutType;
    public final View root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatButton vPrimary;
    public final AppCompatButton vSecondary;

    public CommonDialogBinding(FrameLayout root, ImageView ivIcon, TextView tvContent, TextView tvTitle, AppCompatButton vPrimary, AppCompatButton vSecondary) {
        this.layoutType = 0;
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
