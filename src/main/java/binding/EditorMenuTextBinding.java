package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.magiccut.customview.LayerActionItemView;

/**
 * Binding of the text-layer menu: edit, style, alignment, transform, lock, duplicate and delete
 * options, outline and shadow, a colour list and a preview.
 */
public final class EditorMenuTextBinding implements ViewBinding {
    private final View rootView;
    public final ImageView btnDone;
    public final LayerActionItemView btnOutline;
    public final ImageView btnReset;
    public final LayerActionItemView btnShadow;
    public final LayerActionItemView optionAlignment;
    public final LayerActionItemView optionDelete;
    public final LayerActionItemView optionDuplicate;
    public final LayerActionItemView optionEditText;
    public final LayerActionItemView optionLock;
    public final LayerActionItemView optionStyle;
    public final LayerActionItemView optionTransform;
    public final TextView preview;
    public final EpoxyRecyclerView rvColor;
    public final NestedScrollView scroller;
    public final TextView title;

    /**
     * Arguments come in field order after rootView. Many share a type (two ImageViews, nine
     * LayerActionItemViews), so a swapped argument still compiles.
     */
    public EditorMenuTextBinding(View rootView, ImageView btnDone, LayerActionItemView btnOutline, ImageView btnReset, LayerActionItemView btnShadow, LayerActionItemView optionAlignment, LayerActionItemView optionDelete, LayerActionItemView optionDuplicate, LayerActionItemView optionEditText, LayerActionItemView optionLock, LayerActionItemView optionStyle, LayerActionItemView optionTransform, TextView preview, EpoxyRecyclerView rvColor, NestedScrollView scroller, TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnOutline = btnOutline;
        this.btnReset = btnReset;
        this.btnShadow = btnShadow;
        this.optionAlignment = optionAlignment;
        this.optionDelete = optionDelete;
        this.optionDuplicate = optionDuplicate;
        this.optionEditText = optionEditText;
        this.optionLock = optionLock;
        this.optionStyle = optionStyle;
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
