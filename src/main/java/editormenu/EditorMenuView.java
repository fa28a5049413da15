package editormenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import extensions.LayerStylesKt;

import ixvelio.app.magiccut.customview.LayerActionItemView;

/**
 * Base of the layer menus: a header above a scrolling list of options. The lock, shadow and
 * outline options show the state of the menu's item.
 */
public abstract class EditorMenuView extends LinearLayout {

    public EditorMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so the header stacks above the scroll view.
        setOrientation(VERTICAL);
    }

    public abstract EditorMenuItem getMenuItem();

    public abstract LayerActionItemView getOptionLockView();

    public abstract NestedScrollView getScrollView();

    /**
     * Null for a menu without an outline option.
     */
    public LayerActionItemView getOutlineView() {
        return null;
    }

    /**
     * Null for a menu without a shadow option.
     */
    public LayerActionItemView getShadowView() {
        return null;
    }

    public final void refreshOptions() {
        // Only the lock option follows the item here; shadow and outline are set in refreshViews.
        getOptionLockView().setSelected(getMenuItem().isLocked());
    }

    public final void refreshViews() {
        EditorMenuItem item = getMenuItem();
        LayerActionItemView shadowView = getShadowView();
        if (shadowView != null) {
            // A shadow with zero intensity counts as none, so the option shows unselected.
            shadowView.setSelected(!LayerStylesKt.isNone(item.getShadow()));
        }
        LayerActionItemView outlineView = getOutlineView();
        if (outlineView != null) {
            outlineView.setSelected(!LayerStylesKt.isNone(item.getOutline()));
        }
    }
}
