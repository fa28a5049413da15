package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

public final class FragmentCropImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnDone;
    public final ImageView cropPreview;
    public final EpoxyRecyclerView rcvRatio;

    /**
     * Private, so only bind builds it.
     */
    private FragmentCropImageBinding(ConstraintLayout root, TextView btnCancel, TextView btnDone, ImageView cropPreview, EpoxyRecyclerView rcvRatio) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.cropPreview = cropPreview;
        this.rcvRatio = rcvRatio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This is the only inflate, so a parent argument is always given. It must be non-null when
     * attachToParent is true.
     */
    public static FragmentCropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCropImageBinding bind(View rootView) {
        // Each lookup sets id first, so a failure names the first missing view.
        int id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                id = R.id.crop_preview;
                ImageView cropPreview = ViewBindings.findChildViewById(rootView, id);
                if (cropPreview != null) {
                    id = R.id.rcv_ratio;
                    EpoxyRecyclerView rcvRatio = ViewBindings.findChildViewById(rootView, id);
                    if (rcvRatio != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws a
                        // ClassCastException.
                        return new FragmentCropImageBinding((ConstraintLayout) rootView, btnCancel, btnDone, cropPreview, rcvRatio);
                    }
                }
            }
        }
        // Reached when any lookup is null. id names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
