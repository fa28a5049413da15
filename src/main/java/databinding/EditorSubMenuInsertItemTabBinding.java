package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of editor_sub_menu_insert_item_tab, one tab of the insert sheet. */
public final class EditorSubMenuInsertItemTabBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    public final View indicator;
    public final TextView tvTitle;

    /**
     * Views are stored as given. There is no bind, so nothing checks that they belong to
     * editor_sub_menu_insert_item_tab.
     */
    public EditorSubMenuInsertItemTabBinding(View root, ImageView imageView, View indicator, TextView tvTitle) {
        this.root = root;
        this.imageView = imageView;
        this.indicator = indicator;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
