package dimension

import kotlin.math.roundToInt

object DimensionUtils {
    /** [dimens.dpToPx] rounded to whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = dimens.dpToPx(dp).roundToInt()
}
