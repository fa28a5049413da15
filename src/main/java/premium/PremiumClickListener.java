package premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity;

import kotlin.Pair;

import products.StoreProduct;

import storage.Prefs;

/** The premium screen's buttons: 0 subscribe, 1 close, 2 terms, 3 manage subscription, 4 restore. */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumPlanActivity activity;
    public final int kind;

    public PremiumClickListener(PremiumPlanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        switch (kind) {
            case 0:
                StoreProduct product = activity.adapter.selectedProduct;
                if (product == null) {
                    return;
                }
                analytics.logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", androidx.core.os.BundleKt.bundleOf(new Pair("product_id", product.getProductId())));
                activity.getViewModel().subscribe(activity, product);
                return;
            case 1:
                activity.finish();
                analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", new Bundle());
                return;
            case 2:
                analytics.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", new Bundle());
                open(activity.getString(R.string.terms_and_policy_url));
                return;
            case 3:
                String url = Prefs.getString(Prefs.get(), "SUBSCRIPTION_MANAGEMENT_URL");
                open(url == null ? "" : url);
                return;
            default:
                analytics.logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", new Bundle());
                activity.getViewModel().restorePurchases();
        }
    }

    private void open(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No app opens the link: the click is ignored.
        }
    }
}
