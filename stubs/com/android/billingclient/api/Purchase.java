// Stands for Google Play Billing's Purchase: the products bought and when.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final long purchaseTime;

    Purchase(String productId, long purchaseTime) {
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** Minified name of getProducts(), as the premium screen calls it. */
    public List<String> a() {
        return getProducts();
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
