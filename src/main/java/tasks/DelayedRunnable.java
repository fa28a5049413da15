package tasks;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

/** Run once the plan list has been rebound: scrolls the plans into view. */
public final class DelayedRunnable implements Runnable {
    public final PremiumPlanActivity activity;
    public final int kind;

    public DelayedRunnable(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // getTop is read when this runs, so the scroll uses the layout after the rebind.
        activity.binding.scrollView.smoothScrollTo(0, activity.binding.planList.getTop());
    }
}
