/*
 * Shows a menu thumbnail image with all four corners rounded to 8dp, drawn over a
 * transparent-circle background with a gray rounded stroke on top.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.core.content.ContextCompat;


import com.google.android.material.shape.ShapeAppearanceModel;


import ixvelio.app.magiccut.R;

import uiutil.DimensionUtils;

public final class EditorMenuThumbnailImageView extends ShapeableImageView {
    public EditorMenuThumbnailImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setBackgroundResource(R.drawable.ic_transparent_circle);
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        // The 8dp radius is converted to pixels, because ShapeAppearanceModel corner sizes are
        // given in pixels.
        shapeBuilder.setAllCornerSizes(DimensionUtils.toPx(8.0f));
        setShapeAppearanceModel(shapeBuilder.build());
        // The stroke is set as the foreground, so it is drawn on top of the image.
        setForeground(ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp));
    }
}
