package ixvelio.app.magiccut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.preview.BounderView;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

/**
 * Holds the views of editor_preview_view by id. Every field is non-null once built, because bind
 * throws on the first id it cannot find.
 */
public final class EditorPreviewViewBinding implements ViewBinding {
    private final View rootView;
    public final BounderView bounder;
    public final View horizontalEndGuide;
    public final View horizontalGuide;
    public final View horizontalStartGuide;
    public final LayerLayout layerContainer;
    public final LinearLayout menuContainer;
    public final TextView menuDelete;
    public final TextView menuEdit;
    public final TextView menuMore;
    public final View rotationGuide;
    public final TextView tapToReplace;
    public final View touchView;
    public final View verticalBottomGuide;
    public final View verticalGuide;
    public final View verticalTopGuide;
    public final FrameLayout viewBounder;

    private EditorPreviewViewBinding(View rootView, BounderView bounder, View horizontalEndGuide, View horizontalGuide,
            View horizontalStartGuide, LayerLayout layerContainer, LinearLayout menuContainer, TextView menuDelete,
            TextView menuEdit, TextView menuMore, View rotationGuide, TextView tapToReplace, View touchView,
            View verticalBottomGuide, View verticalGuide, View verticalTopGuide, FrameLayout viewBounder) {
        this.rootView = rootView;
        this.bounder = bounder;
        this.horizontalEndGuide = horizontalEndGuide;
        this.horizontalGuide = horizontalGuide;
        this.horizontalStartGuide = horizontalStartGuide;
        this.layerContainer = layerContainer;
        this.menuContainer = menuContainer;
        this.menuDelete = menuDelete;
        this.menuEdit = menuEdit;
        this.menuMore = menuMore;
        this.rotationGuide = rotationGuide;
        this.tapToReplace = tapToReplace;
        this.touchView = touchView;
        this.verticalBottomGuide = verticalBottomGuide;
        this.verticalGuide = verticalGuide;
        this.verticalTopGuide = verticalTopGuide;
        this.viewBounder = viewBounder;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views are added straight into parent, which then serves as the root, so parent
     * is required and a null one throws before anything is inflated.
     */
    public static EditorPreviewViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_preview_view, parent);
        return bind(parent);
    }

    /**
     * Looks each id up among rootView's descendants in the order below and gives up at the first
     * absent one.
     */
    public static EditorPreviewViewBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // A Java label has its own namespace, so it can share its name with the local string
        // declared after the block.
        missingId: {
            id = R.id.bounder;
            BounderView bounder = ViewBindings.findChildViewById(rootView, id);
            if (bounder == null) break missingId;
            id = R.id.horizontal_end_guide;
            View horizontalEndGuide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalEndGuide == null) break missingId;
            id = R.id.horizontal_guide;
            View horizontalGuide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuide == null) break missingId;
            id = R.id.horizontal_start_guide;
            View horizontalStartGuide = ViewBindings.findChildViewById(rootView, id);
            if (horizontalStartGuide == null) break missingId;
            id = R.id.layer_container;
            LayerLayout layerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layerContainer == null) break missingId;
            id = R.id.menu_container;
            LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuContainer == null) break missingId;
            id = R.id.menu_delete;
            TextView menuDelete = ViewBindings.findChildViewById(rootView, id);
            if (menuDelete == null) break missingId;
            id = R.id.menu_edit;
            TextView menuEdit = ViewBindings.findChildViewById(rootView, id);
            if (menuEdit == null) break missingId;
            id = R.id.menu_more;
            TextView menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) break missingId;
            id = R.id.rotation_guide;
            View rotationGuide = ViewBindings.findChildViewById(rootView, id);
            if (rotationGuide == null) break missingId;
            id = R.id.tap_to_replace;
            TextView tapToReplace = ViewBindings.findChildViewById(rootView, id);
            if (tapToReplace == null) break missingId;
            id = R.id.touch_view;
            View touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) break missingId;
            id = R.id.vertical_bottom_guide;
            View verticalBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (verticalBottomGuide == null) break missingId;
            id = R.id.vertical_guide;
            View verticalGuide = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuide == null) break missingId;
            id = R.id.vertical_top_guide;
            View verticalTopGuide = ViewBindings.findChildViewById(rootView, id);
            if (verticalTopGuide == null) break missingId;
            id = R.id.view_bounder;
            FrameLayout viewBounder = ViewBindings.findChildViewById(rootView, id);
            if (viewBounder == null) break missingId;
            // Reached only when all sixteen lookups succeeded.
            return new EditorPreviewViewBinding(rootView, bounder, horizontalEndGuide, horizontalGuide,
                    horizontalStartGuide, layerContainer, menuContainer, menuDelete, menuEdit, menuMore,
                    rotationGuide, tapToReplace, touchView, verticalBottomGuide, verticalGuide, verticalTopGuide,
                    viewBounder);
        }
        // getResourceName gives the package:type/entry form, so the message ends in id/bounder
        // when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
