package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import analytics.Analytics;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.Pair;

import products.StoreProduct;

/** The premium screen's buttons: 0 subscribe to the chosen plan, 1 close, 2 terms. */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumPlanActivity activity;
    public final int kind;

    public PremiumClickListener(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Analytics.Tracker tracker = Analytics.getInstance().tracker;
        // Every kind other than 0 and 1 opens the terms link.
        switch (kind) {
            case 0:
                StoreProduct product = activity.adapter.selectedProduct;
                // With no plan chosen, the click logs nothing and buys nothing.
                if (product == null) {
                    return;
                }
                tracker.logEvent(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", androidx.core.os.BundleKt.bundleOf(new Pair("product_id", product.getProductId())), false);
                // The event is logged with the product id before the purchase flow starts.
                activity.getViewModel().subscribe(activity, product);
                return;
            case 1:
                // finish does not end this method, so the back click is still logged after it.
                activity.finish();
                tracker.logEvent(null, "PREMIUM_PLAN_CLICK_BACK", new Bundle(), false);
                return;
            default:
                tracker.logEvent(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", new Bundle(), false);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_and_policy_url))));
                } catch (Exception e) {
                    // No app opens the link: the click is ignored.
                }
        }
    }
}
