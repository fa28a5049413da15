package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import storage.Prefs;

/** The subscription action of the premium screen: 3 manage the subscription owned, 4 restore purchases. */
public final class ButtonClickListener implements View.OnClickListener {
    public final PremiumPlanActivity activity;
    public final int kind;

    public ButtonClickListener(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 3 restores purchases, not only 4.
        if (kind == 3) {
            String url = Prefs.getString(Prefs.get(), "SUBSCRIPTION_MANAGEMENT_URL");
            // If no URL is stored, the intent gets an empty Uri.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url == null ? "" : url)));
            return;
        }
        // The restore is logged before it starts.
        Analytics.getInstance().tracker.logEvent(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle(), false);
        activity.getViewModel().restorePurchases();
    }
}
