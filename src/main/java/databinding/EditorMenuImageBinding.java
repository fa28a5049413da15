package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.magiccut.customview.LayerActionItemView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuThumbnailImageView;

/**
 * Binding for the image editor menu.
 */
public final class EditorMenuImageBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final View rootView;
    public final ImageView btnDone;
    public final LayerActionItemView btnOutline;
    public final LayerActionItemView btnReplace;
    public final ImageView btnReset;
    public final LayerActionItemView btnShadow;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionTransform;
    public final EditorMenuThumbnailImageView preview;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * Views are stored as given, with no null checks. btnDone and btnReset are plain ImageViews,
     * and the other actions are LayerActionItemViews.
     */
    public EditorMenuImageBinding(View rootView, ImageView btnDone, LayerActionItemView btnOutline, LayerActionItemView btnReplace, ImageView btnReset, LayerActionItemView btnShadow, LayerActionItemView optionDelete, LayerActionItemView optionDuplicate, LayerActionItemView optionLock, LayerActionItemView optionTransform, EditorMenuThumbnailImageView preview, NestedScrollView scroller, TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnOutline = btnOutline;
        this.btnReplace = btnReplace;
        this.btnReset = btnReset;
        this.btnShadow = btnShadow;
        this.optionDelete = optionDelete;
        this.optionDuplicate = optionDuplicate;
        this.optionLock = optionLock;
        this.optionTransform = optionTransform;
        this.preview = preview;
        this.scroller = scroller;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
