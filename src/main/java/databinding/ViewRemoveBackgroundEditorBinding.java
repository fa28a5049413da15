package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView;

public final class ViewRemoveBackgroundEditorBinding implements ViewBinding {
    private final View rootView;
    public final BrushImageView brushView;

    private ViewRemoveBackgroundEditorBinding(View rootView, BrushImageView brushView) {
        this.rootView = rootView;
        this.brushView = brushView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewRemoveBackgroundEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout is inflated into it and parent serves as the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent; brush_view is then searched for anywhere
        // under parent.
        inflater.inflate(R.layout.view_remove_background_editor, parent);
        return bind(parent);
    }

    public static ViewRemoveBackgroundEditorBinding bind(View rootView) {
        int id = R.id.brush_view;
        BrushImageView brushView = ViewBindings.findChildViewById(rootView, id);
        if (brushView == null) {
            // The message names the missing id; the binding is never built without brushView.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ViewRemoveBackgroundEditorBinding(rootView, brushView);
    }
}
