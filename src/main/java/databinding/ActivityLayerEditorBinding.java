package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;

/**
 * View binding for activity_layer_editor, holding the views found by id under its root.
 */
public final class ActivityLayerEditorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final EditorPreviewView layerPreview;
    public final EditorPreviewLayout layerPreviewContainer;
    public final EditorMenuBackgroundView menuBackground;
    public final EditorMenuImageView menuImage;
    public final EditorMenuLayout menuLayout;
    public final EditorMenuMainView menuMain;
    public final EditorMenuTextView menuText;
    public final ImageView redo;
    public final TextView save;
    public final EditorSubMenuOutlineView subMenuOutline;
    public final EditorSubMenuShadowView subMenuShadow;
    public final EditorSubMenuTransformView subMenuTransform;
    public final ImageView undo;
    public final View viewPreviewOuter;

    public ActivityLayerEditorBinding(ConstraintLayout rootView, ImageView back, EditorPreviewView layerPreview,
            EditorPreviewLayout layerPreviewContainer, EditorMenuBackgroundView menuBackground,
            EditorMenuImageView menuImage, EditorMenuLayout menuLayout, EditorMenuMainView menuMain,
            EditorMenuTextView menuText, ImageView redo, TextView save, EditorSubMenuOutlineView subMenuOutline,
            EditorSubMenuShadowView subMenuShadow, EditorSubMenuTransformView subMenuTransform, ImageView undo,
            View viewPreviewOuter) {
        this.rootView = rootView;
        this.back = back;
        this.layerPreview = layerPreview;
        this.layerPreviewContainer = layerPreviewContainer;
        this.menuBackground = menuBackground;
        this.menuImage = menuImage;
        this.menuLayout = menuLayout;
        this.menuMain = menuMain;
        this.menuText = menuText;
        this.redo = redo;
        this.save = save;
        this.subMenuOutline = subMenuOutline;
        this.subMenuShadow = subMenuShadow;
        this.subMenuTransform = subMenuTransform;
        this.undo = undo;
        this.viewPreviewOuter = viewPreviewOuter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLayerEditorBinding inflate(LayoutInflater inflater) {
        // Without a parent, the layout_ attributes of the XML root get no LayoutParams until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityLayerEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Adding to the parent is done separately, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_layer_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed id must exist below rootView. The first one absent throws a
     * NullPointerException that names it.
     */
    public static ActivityLayerEditorBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. A break therefore leaves id naming the first
        // missing view, and the code after the block reports it.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.layer_preview;
            EditorPreviewView layerPreview = ViewBindings.findChildViewById(rootView, id);
            if (layerPreview == null) break missingId;
            id = R.id.layer_preview_container;
            EditorPreviewLayout layerPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (layerPreviewContainer == null) break missingId;
            id = R.id.menu_background;
            EditorMenuBackgroundView menuBackground = ViewBindings.findChildViewById(rootView, id);
            if (menuBackground == null) break missingId;
            id = R.id.menu_image;
            EditorMenuImageView menuImage = ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) break missingId;
            id = R.id.menu_layout;
            EditorMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) break missingId;
            id = R.id.menu_main;
            EditorMenuMainView menuMain = ViewBindings.findChildViewById(rootView, id);
            if (menuMain == null) break missingId;
            id = R.id.menu_text;
            EditorMenuTextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) break missingId;
            id = R.id.redo;
            ImageView redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) break missingId;
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) break missingId;
            id = R.id.sub_menu_outline;
            EditorSubMenuOutlineView subMenuOutline = ViewBindings.findChildViewById(rootView, id);
            if (subMenuOutline == null) break missingId;
            id = R.id.sub_menu_shadow;
            EditorSubMenuShadowView subMenuShadow = ViewBindings.findChildViewById(rootView, id);
            if (subMenuShadow == null) break missingId;
            id = R.id.sub_menu_transform;
            EditorSubMenuTransformView subMenuTransform = ViewBindings.findChildViewById(rootView, id);
            if (subMenuTransform == null) break missingId;
            // The toolbar is required but not kept as a field. If it is removed from the layout,
            // bind fails.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.undo;
            ImageView undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) break missingId;
            id = R.id.view_preview_outer;
            View viewPreviewOuter = ViewBindings.findChildViewById(rootView, id);
            if (viewPreviewOuter == null) break missingId;
            // The layout root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new ActivityLayerEditorBinding((ConstraintLayout) rootView, back, layerPreview,
                    layerPreviewContainer, menuBackground, menuImage, menuLayout, menuMain, menuText, redo, save,
                    subMenuOutline, subMenuShadow, subMenuTransform, undo, viewPreviewOuter);
        }
        // Reached only through a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
