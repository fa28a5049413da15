package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

public final class ViewLayerWrapperBinding implements ViewBinding {
    private final View rootView;
    public final LayerImageView main;
    public final LayerImageView outline;
    public final LayerImageView shadow;

    private ViewLayerWrapperBinding(View rootView, LayerImageView main, LayerImageView outline, LayerImageView shadow) {
        this.rootView = rootView;
        this.main = main;
        this.outline = outline;
        this.shadow = shadow;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewLayerWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout is added straight into it and parent becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the three layers are then looked up
        // under parent. If parent already holds a view with one of these ids, that earlier view
        // may be found instead.
        inflater.inflate(R.layout.view_layer_wrapper, parent);
        return bind(parent);
    }

    public static ViewLayerWrapperBinding bind(View rootView) {
        // id always holds the last id tried, so the exception names the first missing one, in the
        // order main, outline, shadow.
        int id = R.id.main;
        LayerImageView main = ViewBindings.findChildViewById(rootView, id);
        if (main != null) {
            id = R.id.outline;
            LayerImageView outline = ViewBindings.findChildViewById(rootView, id);
            if (outline != null) {
                id = R.id.shadow;
                LayerImageView shadow = ViewBindings.findChildViewById(rootView, id);
                if (shadow != null) {
                    // rootView is the parent passed to inflate, not a view of view_layer_wrapper
                    // itself.
                    return new ViewLayerWrapperBinding(rootView, main, outline, shadow);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
