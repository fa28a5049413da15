// Stands for Google Play Billing's legacy SkuDetails; the stand-in store lists products as
// ProductDetails only, so the app never receives one.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    /** The product's JSON, as the plan rows read its price (minified name). */
    public final JSONObject b = new JSONObject();
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    SkuDetails(long priceAmountMicros, String priceCurrencyCode) {
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
