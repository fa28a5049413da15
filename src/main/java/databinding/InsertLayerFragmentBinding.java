package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

/** Binding of insert_layer_fragment, the insert sheet. */
public final class InsertLayerFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnClose;
    public final LinearLayout header;
    public final EpoxyRecyclerView rcvTab;
    public final ViewPager2 viewpager;

    private InsertLayerFragmentBinding(LinearLayout rootView, ImageView btnClose, LinearLayout header, EpoxyRecyclerView rcvTab, ViewPager2 viewpager) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.header = header;
        this.rcvTab = rcvTab;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InsertLayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.insert_layer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InsertLayerFragmentBinding bind(View rootView) {
        int id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.rcv_tab;
                EpoxyRecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
                if (rcvTab != null) {
                    id = R.id.viewpager;
                    ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
                    if (viewpager != null) {
                        return new InsertLayerFragmentBinding((LinearLayout) rootView, btnClose, header, rcvTab, viewpager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
