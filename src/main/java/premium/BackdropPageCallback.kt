package premium

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity

/** Marks the backdrop page shown in the slider indicator, one dot per page. */
class BackdropPageCallback(
    private val activity: PremiumPlanActivity,
    private val controller: PremiumPlanController,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val indicator = activity.binding.sliderIndicator
        while (indicator.childCount < controller.itemCount) {
            val dot = View(activity)
            val size = activity.resources.getDimensionPixelSize(R.dimen.premium_dot_size)
            dot.layoutParams = LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 }
            dot.setBackgroundResource(R.drawable.bg_premium_dot)
            indicator.addView(dot)
        }
        for (i in 0 until indicator.childCount) indicator.getChildAt(i).isSelected = i == position
    }
}
