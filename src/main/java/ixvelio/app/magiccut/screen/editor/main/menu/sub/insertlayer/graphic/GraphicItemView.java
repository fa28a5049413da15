/*
 * Holds one graphic cell of the insert-layer menu. It inflates its layout into itself, keeps a
 * binding to the pro badge image and the main image, and stores an ImageGraphicShape and a click
 * listener. The setters only store values: GraphicItemViewModel sets them in bind and reads them
 * back in handlePostBind to load the picture, show the badge and attach the listener.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.SubMenuBinding;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

public final class GraphicItemView extends ConstraintLayout {

    public final SubMenuBinding binding;

    public ImageGraphicShape item;

    public OnClickListener clickListener;

    public GraphicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // ID lookups below search those children.
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_graphic_item_view, this);

        // i holds the ID currently being looked up, so the exception below names whichever child
        // was missing first.
        int i = R.id.im_pro;
        ImageView mImPro = (ImageView) ViewBindings.findChildById(i, this);
        if (mImPro != null) {
            i = R.id.image;
            ImageView mImage = (ImageView) ViewBindings.findChildById(i, this);
            if (mImage != null) {

                SubMenuBinding binding = new SubMenuBinding(this, mImPro, mImage, 2);
                this.binding = binding;

                return;
            }
        }
        String resourceName = this.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws UninitializedPropertyAccessException if no item was ever set, so handlePostBind
     * depends on bind having run first.
     */
    public final ImageGraphicShape getItem() {
        ImageGraphicShape imageGraphicShape = this.item;
        if (imageGraphicShape == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }

        return imageGraphicShape;
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setItem(ImageGraphicShape imageGraphicShape) {
        Intrinsics.checkNotNullParameter(imageGraphicShape, "<set-?>");
        this.item = imageGraphicShape;
    }

    /**
     * Stores the listener only; it reaches the view when handlePostBind calls setOnClickListener.
     */
    public final void setClickListener(OnClickListener onClickListener) {

        this.clickListener = onClickListener;
    }

}
