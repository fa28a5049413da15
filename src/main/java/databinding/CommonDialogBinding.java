package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_common.
 */
public final class CommonDialogBinding implements ViewBinding {
    /**
     * 0 from the dialog constructor. The search constructor stores whatever value the caller
     * passes.
     */
    public final int layoutType;
    public final View root;
    public final ImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final AppCompatButton vPrimary;
    public final AppCompatButton vSecondary;
    public final View edtInput;
    public final View icBack;
    public final View icClear;
    public final View llInput;
    public final View llSearch;

    /**
     * dialog_common layout. The search fields stay null, so check layoutType before using them.
     */
    public CommonDialogBinding(FrameLayout root, ImageView ivIcon, TextView tvContent, TextView tvTitle, AppCompatButton vPrimary, AppCompatButton vSecondary) {
        this.layoutType = 0;
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vPrimary = vPrimary;
        this.vSecondary = vSecondary;
        this.edtInput = null;
        this.icBack = null;
        this.icClear = null;
        this.llInput = null;
        this.llSearch = null;
    }

    /** Binding of app_search_view (layoutType 1). */
    public CommonDialogBinding(View root, View edtInput, View icBack, View icClear, LinearLayout llInput, LinearLayout llSearch, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        // The dialog fields are null in this form.
        this.ivIcon = null;
        this.tvContent = null;
        this.tvTitle = null;
        this.vPrimary = null;
        this.vSecondary = null;
        this.edtInput = edtInput;
        this.icBack = icBack;
        this.icClear = icClear;
        this.llInput = llInput;
        this.llSearch = llSearch;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
