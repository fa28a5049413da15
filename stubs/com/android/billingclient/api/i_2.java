// Minified name of Play Billing's ProductDetails.PricingPhase as the plan rows read it: b its price in
// micros, c its currency code.
package com.android.billingclient.api;

public abstract class i_2 {
    public final long b;
    public final String c;

    i_2(long b, String c) {
        this.b = b;
        this.c = c;
    }
}
