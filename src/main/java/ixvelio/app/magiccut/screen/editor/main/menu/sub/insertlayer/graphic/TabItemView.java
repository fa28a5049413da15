/*
 * A tab cell for the insert-layer menu. It inflates its layout into itself and binds an icon, a
 * selection indicator and a title. It stores a TabItem, a selected flag and a click listener set
 * by TabItemViewModel.bind. None of these changes the views until handlePostBind reads them back.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.HomeTemplateTitleViewBinding;

import databinding.EditorSubMenuInsertItemTabBinding;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.ViewBindings;

import ixvelio.app.magiccut.R;

public final class TabItemView extends ConstraintLayout {
    public final EditorSubMenuInsertItemTabBinding binding;
    /**
     * Read by TabItemViewModel.handlePostBind to show the indicator and set the root's selected
     * state.
     */
    public boolean itemSelected;
    public TabItem item;
    public OnClickListener clickListener;

    /**
     * The lookups run in order: image, indicator, then title. i holds the ID being looked up, so
     * the exception reports the first one missing.
     */
    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_insert_item_tab, this);
        int i = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildById(i, this);
        if (imageView != null) {
            i = R.id.indicator;
            View indicator = ViewBindings.findChildById(i, this);
            if (indicator != null) {
                i = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildById(i, this);
                if (tvTitle != null) {
                    // The binding is assigned only when all three children exist; every other
                    // branch throws.
                    this.binding = new EditorSubMenuInsertItemTabBinding(
                            this,
                            imageView,
                            indicator,
                            tvTitle
                    );
                } else {
                    String resourceName = this.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = this.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = this.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if no item was ever set.
     */
    public final TabItem getItem() {

        TabItem itemTab = this.item;
        if (itemTab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return itemTab;
    }

    public final OnClickListener getClickListener() {

        return this.clickListener;
    }

    /**
     * Rejects a null item by throwing.
     */
    public final void setItem(TabItem itemTab) {
        Intrinsics.checkNotNullParameter(itemTab, "<set-?>");
        this.item = itemTab;
    }

    /**
     * Stores the flag only; the indicator and the selected state update in the next
     * handlePostBind.
     */
    public final void setItemSelected(boolean value) {

        this.itemSelected = value;
    }

    public final void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
