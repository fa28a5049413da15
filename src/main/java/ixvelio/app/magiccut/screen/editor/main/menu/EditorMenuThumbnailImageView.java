package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

import drawables.DrawableLoader;

import resourcelock.ResourceLock;

import shapebuilder.CornerShapeBuilder;

import shapemodel.CornerShapeModel;

import ixvelio.app.magiccut.R;

import uiutil.DimensionUtils;

/**
 * Thumbnail image with rounded 8 dp corners, a transparent-circle background and a gray stroke
 * drawn as the foreground.
 */
public final class EditorMenuThumbnailImageView extends ShapeableImageView {
    public EditorMenuThumbnailImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setBackgroundResource(R.drawable.ic_transparent_circle);
        CornerShapeBuilder shapeBuilder = new CornerShapeBuilder(1);
        // The corner radius is converted from 8 dp to pixels, so it matches the 8 dp corners of
        // the stroke drawable.
        shapeBuilder.setCornerSize(DimensionUtils.toPx(8.0f));
        setShapeAppearanceModel(new CornerShapeModel(shapeBuilder));
        Object obj = ResourceLock.lock;
        setForeground(DrawableLoader.load(context, R.drawable.bg_stroke_gray_corner_8dp));
    }
}
