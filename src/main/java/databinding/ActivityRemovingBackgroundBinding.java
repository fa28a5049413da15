package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.magiccut.R;

/**
 * View binding for activity_removing_background.
 */
public final class ActivityRemovingBackgroundBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView lottieScanPreview;
    public final TextView tvCancel;
    public final TextView tvMessage;

    public ActivityRemovingBackgroundBinding(ConstraintLayout root, ImageView lottieScanPreview, TextView tvCancel, TextView tvMessage) {
        this.root = root;
        this.lottieScanPreview = lottieScanPreview;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityRemovingBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRemovingBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_removing_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRemovingBackgroundBinding bind(View rootView) {
        // lottie_scan must exist, but only its presence is checked. It is neither kept nor cast.
        int id = R.id.lottie_scan;
        if (ViewBindings.findChildViewById(rootView, id) != null) {
            // id is reassigned before each lookup, so a failure below leaves it naming the missing
            // view.
            id = R.id.lottie_scan_preview;
            ImageView lottieScanPreview = ViewBindings.findChildViewById(rootView, id);
            if (lottieScanPreview != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tv_message;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new ActivityRemovingBackgroundBinding((ConstraintLayout) rootView, lottieScanPreview, tvCancel, tvMessage);
                    }
                }
            }
        }
        // Reached when any lookup is null. The message names the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
