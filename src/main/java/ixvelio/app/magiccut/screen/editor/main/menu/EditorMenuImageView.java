/*
 * Editor menu panel for an image layer. The constructor inflates the layout, checks every required
 * child, builds the binding and routes eight buttons to ImageMenuAction instances that share this
 * view and differ only by index. setItem stores the item, starts a Coil load of its uri into the
 * preview, sets the title and runs the base class refreshes; getMenuItem throws until it has been
 * called. The lock, outline, shadow and scroll view overrides hand binding children to
 * EditorMenuView. The done button gets the listener given to setDoneClickListener, and callback
 * stays null until set.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import databinding.EditorMenuImageBinding;

import editormenu.DoneClickAction;
import editormenu.EditorMenuItem;
import editormenu.EditorMenuView;
import editormenu.ImageMenuAction;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import androidx.viewbinding.ViewBindings;


import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;

import kotlin.jvm.functions.Function2;

import extensions.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditorMenuImageView extends EditorMenuView {
    /**
     * Assigned once in the constructor, after every lookup has passed.
     */
    public final EditorMenuImageBinding binding;
    /**
     * Null until setItem; getMenuItem throws while it is unset.
     */
    public EditorMenuImageItem item;
    /**
     * Held for outside code through getCallback and setCallback; null until set.
     */
    public Function2 callback;

    public EditorMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image, this);
        // i tracks the id being looked up; if btn_shadow is missing, for example, i is
        // R.id.btn_shadow when the chain falls through to the throw.
        int i = R.id.btn_done;
        ImageView btnDone = (ImageView) ViewBindings.findChildViewById(this, R.id.btn_done);
        if (btnDone != null) {
            i = R.id.btn_outline;
            LayerActionItemView btnOutline = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.btn_outline);
            if (btnOutline != null) {
                i = R.id.btn_replace;
                LayerActionItemView btnReplace = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.btn_replace);
                if (btnReplace != null) {
                    i = R.id.btn_reset;
                    ImageView btnReset = (ImageView) ViewBindings.findChildViewById(this, R.id.btn_reset);
                    if (btnReset != null) {
                        i = R.id.btn_shadow;
                        LayerActionItemView btnShadow = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.btn_shadow);
                        if (btnShadow != null) {
                            i = R.id.option_container;
                            LinearLayout optionContainer = (LinearLayout) ViewBindings.findChildViewById(this, R.id.option_container);
                            if (optionContainer != null) {
                                i = R.id.option_delete;
                                LayerActionItemView optionDelete = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_delete);
                                if (optionDelete != null) {
                                    i = R.id.option_duplicate;
                                    LayerActionItemView optionDuplicate = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_duplicate);
                                    if (optionDuplicate != null) {
                                        i = R.id.option_lock;
                                        LayerActionItemView optionLock = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_lock);
                                        if (optionLock != null) {
                                            i = R.id.option_transform;
                                            LayerActionItemView optionTransform = (LayerActionItemView) ViewBindings.findChildViewById(this, R.id.option_transform);
                                            if (optionTransform != null) {
                                                i = R.id.preview;
                                                EditorMenuThumbnailImageView preview = (EditorMenuThumbnailImageView) ViewBindings.findChildViewById(this, R.id.preview);
                                                if (preview != null) {
                                                    i = R.id.scroller;
                                                    NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(this, R.id.scroller);
                                                    if (scroller != null) {
                                                        i = R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                                                        if (title != null) {
                                                            i = R.id.view_top;
                                                            ConstraintLayout viewTop = (ConstraintLayout) ViewBindings.findChildViewById(this, R.id.view_top);
                                                            if (viewTop != null) {
                                                                // Reached only when all lookups succeeded, so no
                                                                // view in the binding is null.
                                                                this.binding = new EditorMenuImageBinding(this, btnDone, btnOutline, btnReplace, btnReset, btnShadow, optionDelete, optionDuplicate, optionLock, optionTransform, preview, scroller, title);
                                                                // Indices 0 to 7 are the only thing that tells the
                                                                // eight ImageMenuAction handlers apart; each button
                                                                // gets its own instance.
                                                                ViewUtils.setOnClick(optionDuplicate, new ImageMenuAction(this, 0));
                                                                ViewUtils.setOnClick(optionDelete, new ImageMenuAction(this, 1));
                                                                ViewUtils.setOnClick(optionTransform, new ImageMenuAction(this, 2));
                                                                ViewUtils.setOnClick(optionLock, new ImageMenuAction(this, 3));
                                                                ViewUtils.setOnClick(btnShadow, new ImageMenuAction(this, 4));
                                                                ViewUtils.setOnClick(btnOutline, new ImageMenuAction(this, 5));
                                                                ViewUtils.setOnClick(btnReplace, new ImageMenuAction(this, 6));
                                                                ViewUtils.setOnClick(btnReset, new ImageMenuAction(this, 7));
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
        // Reached only after a failed lookup; getResourceName turns the id left in i into its name
        // for the message.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final EditorMenuImageBinding getBinding() {
        return this.binding;
    }

    public final Function2 getCallback() {
        return this.callback;
    }

    @Override
    public EditorMenuItem getMenuItem() {
        EditorMenuImageItem editorMenuImageItem = this.item;
        if (editorMenuImageItem != null) {
            return editorMenuImageItem;
        }
        // Throws when the item is read before setItem; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public LayerActionItemView getOptionLockView() {
        LayerActionItemView optionLock = this.binding.optionLock;
        Intrinsics.checkNotNullExpressionValue(optionLock, "optionLock");
        return optionLock;
    }

    @Override
    public LayerActionItemView getOutlineView() {
        // Returned to EditorMenuView through this override; checkNotNullExpressionValue throws
        // instead of returning null.
        LayerActionItemView btnOutline = this.binding.btnOutline;
        Intrinsics.checkNotNullExpressionValue(btnOutline, "btnOutline");
        return btnOutline;
    }

    @Override
    public NestedScrollView getScrollView() {
        NestedScrollView scroller = this.binding.scroller;
        Intrinsics.checkNotNullExpressionValue(scroller, "scroller");
        return scroller;
    }

    @Override
    public LayerActionItemView getShadowView() {
        // Same pattern as getOutlineView, for the shadow button.
        LayerActionItemView btnShadow = this.binding.btnShadow;
        Intrinsics.checkNotNullExpressionValue(btnShadow, "btnShadow");
        return btnShadow;
    }

    public final void setCallback(Function2 callback) {
        this.callback = callback;
    }

    public final void setDoneClickListener(View.OnClickListener onClickListener) {
        // A null listener is rejected before anything is wired.
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        ImageView btnDone = this.binding.btnDone;
        Intrinsics.checkNotNullExpressionValue(btnDone, "btnDone");
        // DoneClickAction gets 1 here, where the background menu passes 0.
        ViewUtils.setOnClick(btnDone, new DoneClickAction(1, onClickListener));
    }

    public final void setItem(EditorMenuImageItem editorMenuImageItem) {
        Intrinsics.checkNotNullParameter(editorMenuImageItem, "item");
        // Stored first, so getMenuItem already returns the new item when the refresh calls at the
        // end run.
        this.item = editorMenuImageItem;
        EditorMenuImageBinding imageBinding = this.binding;
        EditorMenuThumbnailImageView preview = imageBinding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "preview");
        Uri uri = editorMenuImageItem.getUri();
        // Coil's shared image loader for the preview's context.
        ImageLoader imageLoader = Coil.imageLoader(preview.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(preview.getContext());
        builder.data(uri);
        // Targeting preview makes the loaded image go into the thumbnail view.
        builder.target(preview);
        // enqueue starts the load without waiting for it, so the title and refresh steps below do
        // not depend on the image being shown yet.
        imageLoader.enqueue(builder.build());
        imageBinding.title.setText(editorMenuImageItem.getTitle());
        // refreshOptions and refreshViews come from EditorMenuView and run after the item, preview
        // request and title are set.
        refreshOptions();
        refreshViews();
    }
}
