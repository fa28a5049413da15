package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.magiccut.customview.LayerActionItemView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuThumbnailImageView;

/**
 * Binding for the background editor menu.
 */
public final class EditorMenuBackgroundBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final View rootView;
    public final ImageView btnDone;
    public final LayerActionItemView btnReplace;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionTransform;
    public final EditorMenuThumbnailImageView preview;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * Views are stored as given, with no null checks. The caller must supply every one from the
     * matching layout.
     */
    public EditorMenuBackgroundBinding(View rootView, ImageView btnDone, LayerActionItemView btnReplace, LayerActionItemView optionDelete, LayerActionItemView optionLock, LayerActionItemView optionTransform, EditorMenuThumbnailImageView preview, EpoxyRecyclerView rvColor, NestedScrollView scroller, TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnReplace = btnReplace;
        this.optionDelete = optionDelete;
        this.optionLock = optionLock;
        this.optionTransform = optionTransform;
        this.preview = preview;
        this.rvColor = rvColor;
        this.scroller = scroller;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
