// Stands for Google Play Billing's BillingClient (com.android.billingclient:billing, not on Maven
// Central). The store is this device: its products come from res/raw/billing_products.json, its
// purchases are kept in the app's private "billing_store" preferences. Nobody pays here, so every
// purchase flow ends unpaid (ERROR), except one that a test has approved with approveNextPurchase(): the
// approval is kept in the app's preferences, which each test starts without, so it stays with that test.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import ixvelio.app.magiccut.R;

public final class BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests only: lets the next purchase flow succeed as if it had been paid. */
    public static void approveNextPurchase(Context context) {
        context.getSharedPreferences("billing_approval", Context.MODE_PRIVATE).edit().putBoolean("approved", true).commit();
    }

    /**
     * Synchronous and unfiltered here; Play Billing's queryProductDetailsAsync takes params and
     * answers a listener.
     */
    public List<ProductDetails> queryProductDetails() {
        List<ProductDetails> products = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(R.raw.billing_products)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                products.add(new ProductDetails(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable billing products", e);
        }
        return products;
    }

    /** Runs the purchase flow; its outcome goes to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, ProductDetails product) {
        SharedPreferences approval = context.getSharedPreferences("billing_approval", Context.MODE_PRIVATE);
        if (!approval.getBoolean("approved", false)) {
            // The listener is called before this returns; Play Billing calls it later, once the
            // flow ends.
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ERROR, "Not paid"), null);
            return new BillingResult(BillingResponseCode.OK, "");
        }
        approval.edit().remove("approved").commit();
        Purchase purchase = new Purchase(product.getProductId(), System.currentTimeMillis());
        store().edit().putLong(product.getProductId(), purchase.getPurchaseTime()).apply();
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public List<Purchase> queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store().getAll().entrySet()) {
            purchases.add(new Purchase(entry.getKey(), (Long) entry.getValue()));
        }
        return purchases;
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("billing_store", Context.MODE_PRIVATE);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }
}
