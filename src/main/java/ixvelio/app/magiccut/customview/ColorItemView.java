/*
 * Builds a card-shaped color swatch. The constructor inflates its layout into itself, collects
 * three required children into a binding, and applies a default icon size, elevation and corner
 * radius. The other members only store values for callers: a color string, a selected flag, the
 * icon size and a click listener. This class itself does not push any of them onto the views.
 */
package ixvelio.app.magiccut.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.HomeTemplateTitleViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.R;

import app.coroutine.ViewBindings;

public final class ColorItemView extends CardView {


    public final HomeTemplateTitleViewBinding binding;
    public float iconSizeDp;
    public boolean selected;
    public String color;
    public View.OnClickListener clickListener;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.snap_edit_color_item_view, this);
        // id always holds the child currently being looked up, so if any lookup fails the
        // exception below names the first missing view; for example, with image_view present but
        // selected_bg1 absent, the message names selected_bg1.
        int id = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(R.id.image_view, this);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    binding = new HomeTemplateTitleViewBinding(this, imageView, selectedBg1, selectedBg2);
                    iconSizeDp = 40f;
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the failing id
        // into a readable name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public float getIconSizeDp() {
        return iconSizeDp;
    }

    public void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    /**
     * Only records the flag; this method does not change the selected_bg views.
     */
    public void setItemSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Acts like a Kotlin lateinit property: reading before setColor has run throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public String getColor() {
        String color = this.color;
        if (color == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color");
            throw null;
        }
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
