package com.facebook.appevents;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import coil.Coil;
import coil.request.ImageRequest;

import ixvelio.app.magiccut.screen.editor.common.TextItem;

/**
 * The app's view helpers for layer previews and text styles.
 */
public final class i_2 {
    private i_2() {
    }

    /**
     * Shows a background: its colour when it has one, else the image at uri.
     */
    public static void u(ImageView imageView, String color, Uri uri) {
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed colour. When both
            // are given, the colour is used and uri is ignored.
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
            return;
        }
        // Coil loads in the background and sets the image on imageView when it arrives.
        ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(uri).target(imageView).build();
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }

    /**
     * Draws the text of a text item in its style.
     */
    public static void v(TextView textView, TextItem item) {
        textView.setText(item.getText());
        // Size is in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        textView.setTextColor(item.getTextColor());
        textView.setGravity(item.getGravity());
        w(textView, item.getFont(), item.getTextStyle());
        textView.setLetterSpacing(item.getCharacterSpacing());
        // Adds 0 and multiplies by lineSpacing; 1.0 keeps the font's own line height.
        textView.setLineSpacing(0f, item.getLineSpacing());
        textView.setAllCaps(item.getAllCaps());
    }

    /**
     * Sets the font resource (0 for the default font) in the given typeface style.
     */
    public static void w(TextView textView, int font, int textStyle) {
        // ResourcesCompat.getFont throws Resources.NotFoundException for an id that is not a font
        // resource.
        Typeface typeface = font == 0 ? Typeface.DEFAULT : ResourcesCompat.getFont(textView.getContext(), font);
        // Typeface.create applies the bold or italic in textStyle on top of the chosen family.
        textView.setTypeface(Typeface.create(typeface, textStyle));
    }

    /**
     * True when a layer is turned a quarter or three quarters round, so its width lies along the
     * canvas's height and a horizontal flip must act on its height.
     */
    public static boolean m(android.view.View view) {
        android.view.View target = view instanceof ui.layer.LayerWrapper ? ((ui.layer.LayerWrapper) view).getMainView() : view;
        // The double modulo brings any angle, negative ones too, into 0 to 180: -90 gives 90, 270
        // gives 90, 400 gives 40.
        float rotation = ((target.getRotation() % 180f) + 180f) % 180f;
        // Both bounds count as turned: 45 and 135 give true.
        return rotation >= 45f && rotation <= 135f;
    }

    /**
     * The layer snap rules: an edge or a center is on a guide when it lies within a pixel of it, as
     * the preview's own guides take it; a layer's extent is its scaled size around its center.
     */
    private static boolean near(float a, float b) {
        // Strictly under one pixel: a gap of 0.99 snaps, 1.0 does not.
        return Math.abs(a - b) < 1f;
    }

    /** The left edge is on the parent's left. */
    public static boolean h(android.view.View view) {
        // abs keeps a flipped layer's half width positive. Width 200, scaleX -0.5 and center x 50
        // give a left edge of 0.
        return near(viewutils.ViewPointsKt.getCenterPoint(view).x - Math.abs(view.getScaleX()) * view.getWidth() / 2f, 0f);
    }

    /** The center is on the parent's vertical middle line. */
    public static boolean i(android.view.View view, android.view.View parent) {
        return near(viewutils.ViewPointsKt.getCenterPoint(view).x, parent.getWidth() / 2f);
    }

    /** The right edge is on the parent's right. */
    public static boolean k(android.view.View view, android.view.View parent) {
        return near(viewutils.ViewPointsKt.getCenterPoint(view).x + Math.abs(view.getScaleX()) * view.getWidth() / 2f, parent.getWidth());
    }

    /** The top edge is on the parent's top. */
    public static boolean l(android.view.View view) {
        return near(viewutils.ViewPointsKt.getCenterPoint(view).y - Math.abs(view.getScaleY()) * view.getHeight() / 2f, 0f);
    }

    /** The center is on the parent's horizontal middle line. */
    public static boolean j(android.view.View view, android.view.View parent) {
        return near(viewutils.ViewPointsKt.getCenterPoint(view).y, parent.getHeight() / 2f);
    }

    /** The bottom edge is on the parent's bottom. */
    public static boolean g(android.view.View view, android.view.View parent) {
        return near(viewutils.ViewPointsKt.getCenterPoint(view).y + Math.abs(view.getScaleY()) * view.getHeight() / 2f, parent.getHeight());
    }

    /** The rotation is within half a degree of a right angle (0, 90, 180 or -90). */
    public static boolean n(android.view.View view) {
        // Same folding as m, modulo 90: -90.3 gives 89.7, which counts as a right angle.
        float offset = ((view.getRotation() % 90f) + 90f) % 90f;
        // Both ends are checked, since 0.2 and 89.8 are each within half a degree of a right
        // angle.
        return offset < 0.5f || offset > 89.5f;
    }
}
