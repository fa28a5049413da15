package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.resize.ResizePreviewView;

/**
 * View binding for activity_layer_resize, holding the views found by id under its root.
 */
public final class ActivityLayerResizeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout layerContainer;
    public final ResizePreviewView layerPreview;
    public final LinearLayout messageSuccess;
    public final EpoxyRecyclerView rcvOptions;
    public final TextView tvCancel;
    public final TextView tvCustomSize;
    public final TextView tvDone;
    public final TextView tvFill;
    public final TextView tvFit;
    public final TextView tvSize;

    public ActivityLayerResizeBinding(ConstraintLayout rootView, FrameLayout layerContainer, ResizePreviewView layerPreview,
            LinearLayout messageSuccess, EpoxyRecyclerView rcvOptions, TextView tvCancel, TextView tvCustomSize,
            TextView tvDone, TextView tvFill, TextView tvFit, TextView tvSize) {
        this.rootView = rootView;
        this.layerContainer = layerContainer;
        this.layerPreview = layerPreview;
        this.messageSuccess = messageSuccess;
        this.rcvOptions = rcvOptions;
        this.tvCancel = tvCancel;
        this.tvCustomSize = tvCustomSize;
        this.tvDone = tvDone;
        this.tvFill = tvFill;
        this.tvFit = tvFit;
        this.tvSize = tvSize;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLayerResizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLayerResizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. It must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_layer_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed id must exist below rootView. The first one absent throws a
     * NullPointerException that names it.
     */
    public static ActivityLayerResizeBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a break it names the first missing view.
        missingId: {
            id = R.id.layer_container;
            FrameLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layerContainer == null) break missingId;
            id = R.id.layer_preview;
            ResizePreviewView layerPreview = ViewBindings.findChildViewById(rootView, id);
            if (layerPreview == null) break missingId;
            id = R.id.message_success;
            LinearLayout messageSuccess = ViewBindings.findChildViewById(rootView, id);
            if (messageSuccess == null) break missingId;
            id = R.id.rcv_options;
            EpoxyRecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rcvOptions == null) break missingId;
            // size_container, tab_layout and toolbar are required but not kept as fields. Removing
            // any of them from the layout makes bind fail.
            id = R.id.size_container;
            LinearLayout sizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizeContainer == null) break missingId;
            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.tv_custom_size;
            TextView tvCustomSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomSize == null) break missingId;
            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) break missingId;
            id = R.id.tv_fill;
            TextView tvFill = ViewBindings.findChildViewById(rootView, id);
            if (tvFill == null) break missingId;
            id = R.id.tv_fit;
            TextView tvFit = ViewBindings.findChildViewById(rootView, id);
            if (tvFit == null) break missingId;
            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) break missingId;
            // The layout root must be a ConstraintLayout, or this cast throws.
            return new ActivityLayerResizeBinding((ConstraintLayout) rootView, layerContainer, layerPreview,
                    messageSuccess, rcvOptions, tvCancel, tvCustomSize, tvDone, tvFill, tvFit, tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
