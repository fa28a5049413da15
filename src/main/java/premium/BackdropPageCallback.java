package premium;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/** Marks the backdrop page shown in the slider indicator, one dot per page. */
public final class BackdropPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PremiumPlanActivity activity;
    public final PremiumPlanController controller;

    public BackdropPageCallback(PremiumPlanActivity activity, PremiumPlanController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void onPageSelected(int position) {
        LinearLayout indicator = activity.binding.sliderIndicator;
        int size = activity.getResources().getDimensionPixelSize(R.dimen.premium_dot_size);
        // Dots are added only until they match the page count, and they are never removed.
        while (indicator.getChildCount() < controller.getItemCount()) {
            View dot = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves a full dot's gap between neighbours. With 8
            // px dots, that is 8 px apart.
            params.setMarginStart(size / 2);
            params.setMarginEnd(size / 2);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.bg_premium_dot);
            indicator.addView(dot);
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // At most one dot is selected. If position is beyond the children, none is.
            indicator.getChildAt(i).setSelected(i == position);
        }
    }
}
