/*
 * Builds the card used as a color-pick entry. It inflates a layout with one required image view
 * and sets the default icon size, elevation and corner radius. It also gives the card the theme's
 * selectable-item background as its foreground for pressed-state feedback. Icon size and click
 * listener are plain stored values for callers.
 */
package ixvelio.app.magiccut.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;

import ixvelio.app.magiccut.R;

import app.coroutine.ViewBindings;

public final class ColorPickItemView extends CardView {

    public float iconSizeDp;
    public View.OnClickListener clickListener;

    public ColorPickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(R.id.image_view, this);
        // The layout must contain image_view; otherwise construction fails with that view's
        // resource name in the message.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.image_view));
        }
        iconSizeDp = 40f;
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));

        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so outValue.resourceId holds the final drawable resource that
        // ContextCompat.getDrawable needs; setting it as the foreground draws the feedback above
        // the card's content.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
    }

    public float getIconSizeDp() {
        return iconSizeDp;
    }

    public void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
