package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;

/**
 * This is the view binding of activity_image_picker, with one field for each view the layout must
 * contain.
 */
public final class ActivityImagePickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adView;
    public final TextView albumName;
    public final TextView btnBack;
    public final EpoxyRecyclerView rcvAlbums;
    public final EpoxyRecyclerView rcvImages;

    private ActivityImagePickerBinding(LinearLayout rootView, FrameLayout adView, TextView albumName, TextView btnBack, EpoxyRecyclerView rcvAlbums,
            EpoxyRecyclerView rcvImages) {
        this.rootView = rootView;
        this.adView = adView;
        this.albumName = albumName;
        this.btnBack = btnBack;
        this.rcvAlbums = rcvAlbums;
        this.rcvImages = rcvImages;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        // The root is not attached to a parent, so the caller sets it as content.
        return inflate(inflater, null, false);
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and adding the root by hand means the returned root is
        // always the layout itself. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityImagePickerBinding bind(View rootView) {
        // Views are looked up one at a time, and id always holds the last one tried, so the error
        // names the first view found missing.
        int id = R.id.adView;
        FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.albumName;
            TextView albumName = ViewBindings.findChildViewById(rootView, id);
            if (albumName != null) {
                id = R.id.btnBack;
                TextView btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.rcvAlbums;
                    EpoxyRecyclerView rcvAlbums = ViewBindings.findChildViewById(rootView, id);
                    if (rcvAlbums != null) {
                        id = R.id.rcvImages;
                        EpoxyRecyclerView rcvImages = ViewBindings.findChildViewById(rootView, id);
                        if (rcvImages != null) {
                            // The layout's root must be a LinearLayout, or this cast throws.
                            return new ActivityImagePickerBinding((LinearLayout) rootView, adView, albumName, btnBack, rcvAlbums, rcvImages);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
