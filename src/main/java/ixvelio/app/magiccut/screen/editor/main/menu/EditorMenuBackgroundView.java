/*
 * Editor menu panel for a background layer. The constructor inflates the layout, looks up each
 * required child and builds the binding. It then wires four option buttons and a color list whose
 * ColorEpoxyController is built lazily. setItem must then be called to fill the preview, title and
 * selected color and to run the base class refreshes; until then getMenuItem throws. Each option
 * button and each color pick goes through a BackgroundMenuAction carrying this view and an index,
 * and the done button uses the listener passed to setDoneClickListener.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.appevents.i_2;

import databinding.EditorMenuBackgroundBinding;

import editormenu.BackgroundColorCallbacks;
import editormenu.BackgroundMenuAction;
import editormenu.DoneClickAction;
import editormenu.EditorMenuItem;
import editormenu.EditorMenuView;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;


import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.ColorEpoxyController;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import extensions.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditorMenuBackgroundView extends EditorMenuView {
    /**
     * Built on the first getValue, which the constructor triggers when it attaches the controller
     * to rvColor; later calls get the same instance, so the list, the callbacks and setItem share
     * one controller.
     */
    public final Lazy colorControllerLazy;
    public final EditorMenuBackgroundBinding binding;
    /**
     * Unset until setItem; getMenuItem throws while it is null.
     */
    public EditorMenuBackgroundItem item;
    /**
     * Held for outside code through getCallback and setCallback; null until set.
     */
    public Function2 callback;
    public Function1 replaceColorCallback;

    public EditorMenuBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this);
        // i always holds the id being looked up, so a null lookup leaves that id for the exception
        // below; for example a missing btn_replace leaves i at R.id.btn_replace.
        int i = R.id.btn_done;
        ImageView btnDone = (ImageView) ViewBindings.findChildViewById(this, R.id.btn_done);
        if (btnDone != null) {
            i = R.id.btn_replace;
            LayerActionItemView btnReplace = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.btn_replace);
            if (btnReplace != null) {
                i = R.id.option_container;
                LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(this, R.id.option_container);
                if (optionContainer != null) {
                    i = R.id.option_delete;
                    LayerActionItemView optionDelete = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_delete);
                    if (optionDelete != null) {
                        i = R.id.option_lock;
                        LayerActionItemView optionLock = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_lock);
                        if (optionLock != null) {
                            i = R.id.option_transform;
                            LayerActionItemView optionTransform = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_transform);
                            if (optionTransform != null) {
                                i = R.id.preview;
                                EditorMenuThumbnailImageView preview = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, R.id.preview);
                                if (preview != null) {
                                    i = R.id.rv_color;
                                    EpoxyRecyclerView rvColor = (EpoxyRecyclerView) ViewBindings.findChildViewById(this, R.id.rv_color);
                                    if (rvColor != null) {
                                        i = R.id.scroller;
                                        NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(this, R.id.scroller);
                                        if (scroller != null) {
                                            i = R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                                            if (title != null) {
                                                i = R.id.view_top;
                                                ConstraintLayout viewTop = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.view_top);
                                                if (viewTop != null) {
                                                    // Reached only when every child was found, so none
                                                    // of the views handed to the binding is null.
                                                    this.binding = new EditorMenuBackgroundBinding(this, btnDone, btnReplace, optionDelete, optionLock, optionTransform, preview, rvColor, scroller, title);
                                                    b1_2 owner = b1_2.y;
                                                    // Lazy wrapper; nothing is built until
                                                    // getColorEpoxyController first runs.
                                                    this.colorControllerLazy = LazyKt.lazy(owner);
                                                    // Each option gets its own BackgroundMenuAction, and
                                                    // the integer is all that tells the four apart, so
                                                    // the indices must stay distinct.
                                                    ViewUtils.setOnClick(btnReplace, new BackgroundMenuAction(this, 0));
                                                    ViewUtils.setOnClick(optionTransform, new BackgroundMenuAction(this, 1));
                                                    ViewUtils.setOnClick(optionLock, new BackgroundMenuAction(this, 2));
                                                    ViewUtils.setOnClick(optionDelete, new BackgroundMenuAction(this, 3));
                                                    // Sets 8 dp between color items before the
                                                    // controller is attached.
                                                    rvColor.setItemSpacingDp(8);
                                                    rvColor.setController(getColorEpoxyController());
                                                    // Color picks go to a fifth BackgroundMenuAction,
                                                    // with index 4, wrapped together with this view in
                                                    // BackgroundColorCallbacks.
                                                    getColorEpoxyController().setCallbacks(new BackgroundColorCallbacks(new BackgroundMenuAction(this, 4), this));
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
        // Reached only after a failed lookup; i still holds that view's id, and getResourceName
        // turns it into the name shown in the message.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final ColorEpoxyController getColorEpoxyController() {
        // The first call builds the controller; later calls return the same instance.
        return (ColorEpoxyController) this.colorControllerLazy.getValue();
    }

    public final EditorMenuBackgroundBinding getBinding() {
        return this.binding;
    }

    public final Function2 getCallback() {
        return this.callback;
    }

    @Override
    public EditorMenuItem getMenuItem() {
        EditorMenuBackgroundItem editorMenuBackgroundItem = this.item;
        if (editorMenuBackgroundItem != null) {
            return editorMenuBackgroundItem;
        }
        // Throws when the item is read before setItem; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView optionLock = this.binding.optionLock;
        // checkNotNullExpressionValue throws instead of returning null to the base class.
        Intrinsics.checkNotNullExpressionValue(optionLock, "optionLock");
        return optionLock;
    }

    public final Function1 getReplaceColorCallback() {
        return this.replaceColorCallback;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    public final void setCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener onClickListener) {
        // A null listener is rejected before anything is wired.
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ImageView btnDone = this.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // The listener is wrapped in DoneClickAction with 0, where the image menu passes 1.
        ViewUtils.setOnClick(btnDone, new DoneClickAction(0, onClickListener));
    }

    public final void setItem(EditorMenuBackgroundItem editorMenuBackgroundItem) {
        Intrinsics.checkNotNullParameter(editorMenuBackgroundItem, "menuItem");
        // Stored first, so getMenuItem already returns the new item when the refresh calls at the
        // end run.
        this.item = editorMenuBackgroundItem;
        EditorMenuBackgroundBinding backgroundBinding = this.binding;
        EditorMenuThumbnailImageView preview = backgroundBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        // The preview view is handed both the item's color and its uri.
        i_2.u(preview, editorMenuBackgroundItem.getColor(), editorMenuBackgroundItem.getUri());
        backgroundBinding.title.setText(editorMenuBackgroundItem.getTitle());
        // Marks the item's color as selected in the same lazy controller that backs rvColor.
        getColorEpoxyController().setSelectedItem(editorMenuBackgroundItem.getColor());
        // refreshOptions and refreshViews come from EditorMenuView and run last, after item,
        // preview, title and color selection are updated.
        refreshOptions();
        refreshViews();
    }

    public final void setReplaceColorCallback(Function1 replaceColorCallback) {
        this.replaceColorCallback = replaceColorCallback;
    }
}
