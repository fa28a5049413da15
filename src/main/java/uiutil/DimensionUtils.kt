package uiutil

import android.content.res.Resources

object DimensionUtils {
    /**
     * Uses the system display density, not a per-context one: at density 2.0, 8 dp becomes 16 px.
     */
    @JvmStatic
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * The key the colour rows use for a colour: "#RRGGBB", alpha dropped.
     */
    @JvmStatic
    fun toColorKey(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
