/*
 * Layer view that shows an editor text item. setData renders the item's text to a bitmap and
 * applies its transform, lock and visibility right away, then launches ApplyTextStyleContinuation
 * on the main dispatcher in the view's lifecycle scope to set shadow and outline.
 */
package app.layer;

import android.content.Context;
import android.graphics.Bitmap;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.BitmapUtils;

import scope.LifecycleScopes;

import ui.layer.LayerWrapper;

import utils.ViewUtils;

import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView;

public final class TextLayerView extends LayerWrapper {
    /**
     * Null until setData or setItem runs.
     */
    public EditorMenuTextItem item;

    public TextLayerView(Context context) {
        super(context, null, 0);
    }

    /**
     * Throws UninitializedPropertyAccessException if read before an item has been set.
     */
    public final EditorMenuTextItem getItem() {
        EditorMenuTextItem editorMenuTextItem = this.item;
        if (editorMenuTextItem != null) {
            return editorMenuTextItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public final Bitmap snapshot(boolean useLayoutRect) {
        LayerImageView mainView = getMainView();
        // Throws NullPointerException here if getMainView returned null.
        mainView.getClass();
        return ViewUtils.snapshot(mainView, true);
    }

    public final void setData(EditorMenuTextItem layerItem) {
        Intrinsics.checkNotNullParameter(layerItem, "layerItem");
        setItem(layerItem);
        TextItem textItem = layerItem.getTextItem();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        setWrapperBitmap(BitmapUtils.renderText(textItem, context));
        setTransform(layerItem.getTransformInfo());
        setEnabled(!layerItem.isLocked());
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden item takes no layout space.
        setVisibility(layerItem.isShow() ? 0 : 8);
        // The style is applied in a later main-thread pass, after the synchronous setup above, and
        // the job is tied to the view's lifecycle scope.
        BuildersKt.launch(LifecycleScopes.getLifecycleScope(this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyTextStyleContinuation(this, layerItem, null));
    }

    public final void setItem(EditorMenuTextItem editorMenuTextItem) {
        Intrinsics.checkNotNullParameter(editorMenuTextItem, "<set-?>");
        this.item = editorMenuTextItem;
    }
}
