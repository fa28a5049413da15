package ok;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.screen.home.view.HomeTemplatePreview;

/**
 * Binding of home_template_empty_item_view (merged into its template cell view).
 */
public final class CommonDialogBinding implements ViewBinding {
    /**
     * root is what getRoot returns. The other view fields are expected to sit inside it.
     */
    public final View root;
    public final ConstraintLayout container;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final HomeTemplatePreview viewTemplate;
    public final ImageView viewThumbnail;
    public final int layoutType;

    /**
     * Views arrive already found. Nothing is looked up or null-checked here, so each field holds
     * exactly what was passed.
     */
    public CommonDialogBinding(View root, ConstraintLayout container, FrameLayout previewContainer, TextView title, HomeTemplatePreview viewTemplate, ImageView viewThumbnail, int layoutType) {
        this.root = root;
        this.container = container;
        this.previewContainer = previewContainer;
        this.title = title;
        this.viewTemplate = viewTemplate;
        this.viewThumbnail = viewThumbnail;
        this.layoutType = layoutType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
