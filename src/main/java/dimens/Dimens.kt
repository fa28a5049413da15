package dimens

import android.content.res.Resources

/**
 * Uses the system display density, not a Context's. For example, 16 dp at density 2.625 gives 42
 * px.
 */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
