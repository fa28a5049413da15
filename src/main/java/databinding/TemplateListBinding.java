package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of activity_template_list.
 */
public final class TemplateListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton ibBack;
    public final EpoxyRecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * rvTemplates is stored as recyclerView and title as tvTitle, so the parameter and field names
     * differ.
     */
    public TemplateListBinding(LinearLayout root, ImageButton ibBack, EpoxyRecyclerView rvTemplates, TextView title) {
        this.root = root;
        this.ibBack = ibBack;
        this.recyclerView = rvTemplates;
        this.tvTitle = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
