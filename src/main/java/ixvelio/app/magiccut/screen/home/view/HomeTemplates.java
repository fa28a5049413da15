/*
 * Holds a shared square placeholder template and converts a column-count string plus a ratio into
 * a grid cell's pixel width and height, based on the full screen width.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.res.Resources;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Background;
import ixvelio.app.magiccut.data.template.Template;

import dimension.DimensionUtils;

public abstract class HomeTemplates {
    /**
     * A single shared instance with a 1:1 aspect ratio, an empty background and no items.
     */
    public static final Template moreTemplate = new Template("item_more", null, null, null, null, null, null, new AspectRatio(1, 1), new Background(), CollectionsKt.emptyList());

    /**
     * gridCol is parsed as a float. Text that is not a number returns null instead of a size.
     */
    public static Pair calculateGridSize(String gridCol, float f10) {
        Intrinsics.checkNotNullParameter(gridCol, "gridCol");
        Float parseFloatOrNull = StringsKt.toFloatOrNull(gridCol);
        if (parseFloatOrNull != null) {
            float f11 = parseFloatOrNull;
            // Whole column counts get padding on both sides, fractional ones only on the leading side.
            float dpToPx = (Resources.getSystem().getDisplayMetrics().widthPixels - (DimensionUtils.dpToPx(16.0f) * (f11 == ((float) ((int) f11)) ? 2 : 1))) - (((float) Math.ceil(f11)) - 1) * DimensionUtils.dpToPx(12.0f);
            // With screen width W, padding P = 16dp and gap G = 12dp, "2" gives (W − 2P − G) / 2
            // and "2.5" gives (W − P − 2G) / 2.5.
            dpToPx /= f11;
            // Both values are truncated to int. The height is the width divided by f10, so f10
            // acts as width over height.
            return new Pair((int) dpToPx, (int) (dpToPx / f10));
        }
        return null;
    }
}
