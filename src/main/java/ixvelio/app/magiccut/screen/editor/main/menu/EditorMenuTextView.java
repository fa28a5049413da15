/*
 * Hosts the editing menu for a text layer: a title, a styled text preview, a row of option buttons
 * and a palette of color swatches. The constructor inflates the layout, binds all required views
 * and gives each button a TextMenuClickAction with its own integer tag. It also attaches a lazily
 * built color controller. setItem stores the layer being edited and fills the title, preview and
 * selected swatch from it before asking the base view to refresh. The base class reaches the lock,
 * outline, shadow and scroll views through the overridden getters.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.EditorMenuTextBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.appevents.i_2;

import editormenu.ColorCallbacks;
import editormenu.DoneClickAction;
import editormenu.EditorMenuView;
import editormenu.EditorMenuItem;
import editormenu.TextMenuClickAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import uiutil.DimensionUtils;

import viewlookup.ViewLookup;

import extensions.ViewUtils;

public final class EditorMenuTextView extends EditorMenuView {
    public final EditorMenuTextBinding binding;
    public Function2 callback;
    public Function2 colorCallback;
    public EditorMenuTextItem item;
    /**
     * Built on first read through getColorEpoxyController; later reads return the same controller,
     * so the list and the callbacks set in the constructor share one instance.
     */
    public final Lazy controllerLazy;

    /**
     * Each lookup sits inside the previous one's null check, so construction either binds every
     * view or throws naming the first missing one.
     */
    public EditorMenuTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this);
        final b1_2 initializer = b1_2.B;
        // Assigned before any view lookup, so the lazy holder exists even if construction later
        // throws.
        this.controllerLazy = LazyKt.lazy(initializer);
        // i is updated before every lookup so that the exception at the end names the id that was
        // not found.
        int i = R.id.btn_done;
        ImageView imageView = (ImageView) ViewLookup.findChildById(R.id.btn_done, this);
        if (imageView != null) {
            i = R.id.btn_outline;
            LayerActionItemView layerActionItemView = (LayerActionItemView) ViewLookup.findChildById(R.id.btn_outline, this);
            if (layerActionItemView != null) {
                i = R.id.btn_reset;
                ImageView imageView2 = (ImageView) ViewLookup.findChildById(R.id.btn_reset, this);
                if (imageView2 != null) {
                    i = R.id.btn_shadow;
                    LayerActionItemView layerActionItemView2 = (LayerActionItemView) ViewLookup.findChildById(R.id.btn_shadow, this);
                    if (layerActionItemView2 != null) {
                        i = R.id.ll_action_1;
                        // ll_action_1 and view_top are only checked for presence and are not kept
                        // in the binding.
                        if (((LinearLayout) ViewLookup.findChildById(R.id.ll_action_1, this)) != null) {
                            i = R.id.option_alignment;
                            LayerActionItemView layerActionItemView3 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_alignment, this);
                            if (layerActionItemView3 != null) {
                                i = R.id.option_delete;
                                LayerActionItemView layerActionItemView4 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_delete, this);
                                if (layerActionItemView4 != null) {
                                    i = R.id.option_duplicate;
                                    LayerActionItemView layerActionItemView5 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_duplicate, this);
                                    if (layerActionItemView5 != null) {
                                        i = R.id.option_edit_text;
                                        LayerActionItemView layerActionItemView6 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_edit_text, this);
                                        if (layerActionItemView6 != null) {
                                            i = R.id.option_lock;
                                            LayerActionItemView layerActionItemView7 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_lock, this);
                                            if (layerActionItemView7 != null) {
                                                i = R.id.option_style;
                                                LayerActionItemView layerActionItemView8 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_style, this);
                                                if (layerActionItemView8 != null) {
                                                    i = R.id.option_transform;
                                                    LayerActionItemView layerActionItemView9 = (LayerActionItemView) ViewLookup.findChildById(R.id.option_transform, this);
                                                    if (layerActionItemView9 != null) {
                                                        i = R.id.preview;
                                                        TextView textView = (TextView) ViewLookup.findChildById(R.id.preview, this);
                                                        if (textView != null) {
                                                            i = R.id.rv_color;
                                                            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewLookup.findChildById(R.id.rv_color, this);
                                                            if (epoxyRecyclerView != null) {
                                                                i = R.id.scroller;
                                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewLookup.findChildById(R.id.scroller, this);
                                                                if (nestedScrollView != null) {
                                                                    i = R.id.title;
                                                                    TextView textView2 = (TextView) ViewLookup.findChildById(R.id.title, this);
                                                                    if (textView2 != null) {
                                                                        i = R.id.view_top;
                                                                        if (((ConstraintLayout) ViewLookup.findChildById(R.id.view_top, this)) != null) {
                                                                            // Reached only once all fifteen views bound here and
                                                                            // the two presence-only views were found, so every
                                                                            // binding field is non-null.
                                                                            this.binding = new EditorMenuTextBinding(this, imageView, layerActionItemView, imageView2, layerActionItemView2, layerActionItemView3, layerActionItemView4, layerActionItemView5, layerActionItemView6, layerActionItemView7, layerActionItemView8, layerActionItemView9, textView, epoxyRecyclerView, nestedScrollView, textView2);
                                                                            // Tags 2 to 10 go to the option buttons and tag 1 to
                                                                            // the reset button; tag 0 is kept for the swatch
                                                                            // callback below.
                                                                            ViewUtils.setOnClick(layerActionItemView6, new TextMenuClickAction(this, 2));
                                                                            ViewUtils.setOnClick(layerActionItemView8, new TextMenuClickAction(this, 3));
                                                                            ViewUtils.setOnClick(layerActionItemView3, new TextMenuClickAction(this, 4));
                                                                            ViewUtils.setOnClick(layerActionItemView9, new TextMenuClickAction(this, 5));
                                                                            ViewUtils.setOnClick(layerActionItemView5, new TextMenuClickAction(this, 6));
                                                                            ViewUtils.setOnClick(layerActionItemView4, new TextMenuClickAction(this, 7));
                                                                            ViewUtils.setOnClick(layerActionItemView2, new TextMenuClickAction(this, 8));
                                                                            ViewUtils.setOnClick(layerActionItemView, new TextMenuClickAction(this, 9));
                                                                            ViewUtils.setOnClick(layerActionItemView7, new TextMenuClickAction(this, 10));
                                                                            ViewUtils.setOnClick(imageView2, new TextMenuClickAction(this, 1));
                                                                            // The palette is given 8dp item spacing before its
                                                                            // controller is attached.
                                                                            epoxyRecyclerView.setItemSpacingDp(8);
                                                                            // This read builds the lazy controller; the next
                                                                            // line gets the same instance back to install its
                                                                            // callbacks.
                                                                            epoxyRecyclerView.setController(getColorEpoxyController());
                                                                            ColorEpoxyController colorEpoxyController = getColorEpoxyController();
                                                                            TextMenuClickAction colorClickAction = new TextMenuClickAction(this, 0);
                                                                            // Swatch callbacks get both the tag-0 click action
                                                                            // and this view.
                                                                            colorEpoxyController.setCallbacks(new ColorCallbacks(colorClickAction, this));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    private final ColorEpoxyController getColorEpoxyController() {
        return (ColorEpoxyController) this.controllerLazy.getValue();
    }

    public final EditorMenuTextBinding getBinding() {
        return this.binding;
    }

    public final Function2 getCallback() {
        return this.callback;
    }

    public final Function2 getColorCallback() {
        return this.colorCallback;
    }

    @Override // EditorMenuBaseView
    public EditorMenuItem getMenuItem() {
        // item has no value until setItem runs, so calling this earlier ends in an exception
        // instead of returning null.
        EditorMenuTextItem editorMenuTextItem = this.item;
        if (editorMenuTextItem != null) {
            return editorMenuTextItem;
        }
        // This helper always throws; the throw below only lets the method end without a return
        // value.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    /**
     * Hands the bound lock button to the base view; the not-null check cannot fail because the
     * binding is only built from views that were found.
     */
    @Override // EditorMenuBaseView
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView layerActionItemView = this.binding.optionLock;
        Intrinsics.checkNotNullExpressionValue(layerActionItemView, "optionLock");
        return layerActionItemView;
    }

    @Override // EditorMenuBaseView
    public LayerActionItemView getOutlineView() {
        LayerActionItemView layerActionItemView = this.binding.btnOutline;
        Intrinsics.checkNotNullExpressionValue(layerActionItemView, "btnOutline");
        return layerActionItemView;
    }

    @Override // EditorMenuBaseView
    public NestedScrollView getScrollView() {
        NestedScrollView nestedScrollView = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "scroller");
        return nestedScrollView;
    }

    @Override // EditorMenuBaseView
    public LayerActionItemView getShadowView() {
        LayerActionItemView layerActionItemView = this.binding.btnShadow;
        Intrinsics.checkNotNullExpressionValue(layerActionItemView, "btnShadow");
        return layerActionItemView;
    }

    public final void setCallback(Function2 textMenuCallback) {
        this.callback = textMenuCallback;
    }

    public final void setColorCallback(Function2 textMenuCallback) {
        this.colorCallback = textMenuCallback;
    }

    /**
     * The listener goes to the done button wrapped in a DoneClickAction with tag 2. This replaces
     * whatever click handling that button had before.
     */
    public final void setDoneClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ImageView imageView = this.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnDone");
        ViewUtils.setOnClick(imageView, new DoneClickAction(2, onClickListener));
    }

    /**
     * Stores the item before anything reads it, so getMenuItem returns it by the time the two
     * refresh calls run at the end.
     */
    public final void setItem(EditorMenuTextItem editorMenuTextItem) {
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "item");
        this.item = editorMenuTextItem;
        EditorMenuTextBinding viewBinding = this.binding;
        viewBinding.title.setText(editorMenuTextItem.getTitle());
        TextView textView = viewBinding.preview;
        Intrinsics.checkNotNullExpressionValue(textView, "preview");
        i_2.w(textView, editorMenuTextItem.getTextItem().getFont(), editorMenuTextItem.getTextItem().getTextStyle());
        // White text is previewed in light gray so it stays visible
        int parseColor = editorMenuTextItem.getTextItem().getTextColor() != -1 ? editorMenuTextItem.getTextItem().getTextColor() : Color.parseColor("#CCCCCC");
        viewBinding.preview.setTextColor(parseColor);
        // The swatch selection uses the stored text color, not the gray preview color. With a
        // color of -1, the swatch for that color is highlighted even though the preview shows
        // gray.
        getColorEpoxyController().setSelectedItem(DimensionUtils.toColorKey(editorMenuTextItem.getTextItem().getTextColor()));
        // Runs after the title, preview and swatch are updated, so both refreshes see the new
        // item's state.
        refreshOptions();
        refreshViews();
    }
}
