// Stands for Google Play Billing's ProductDetails: a product of the stand-in store with its
// pricing phases (free trial, intro offer, base price) or its one-time price.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<PricingPhase> pricingPhases = new ArrayList<>();
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    ProductDetails(JSONObject json) {
        productId = json.optString("productId");
        productType = json.optString("type");
        name = json.optString("name");
        String currency = json.optString("currency");
        long price = json.optLong("priceMicros");
        if (BillingClient.ProductType.INAPP.equals(productType)) {
            oneTimeOffer = new OneTimePurchaseOfferDetails(price, currency);
            return;
        }
        oneTimeOffer = null;
        if (json.has("freeTrialPeriod")) {
            pricingPhases.add(new PricingPhase(0, currency, json.optString("freeTrialPeriod"), 1));
        }
        if (json.has("introPriceMicros")) {
            pricingPhases.add(new PricingPhase(json.optLong("introPriceMicros"), currency, json.optString("introPeriod"), json.optInt("introCycles", 1)));
        }
        pricingPhases.add(new PricingPhase(price, currency, json.optString("billingPeriod"), 0));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    /** The pricing phases of the subscription's offer, the base phase last; null for a one-time product. */
    public List<PricingPhase> getPricingPhaseList() {
        // Play Billing keeps phases per offer, under getSubscriptionOfferDetails(); this stub has
        // one offer on the product.
        return oneTimeOffer != null ? null : pricingPhases;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    static String format(long micros, String currency) {
        // Formatted in the device's default locale; Play Billing hands over the store's own
        // formatted text.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(micros / 1e6);
    }

    public static final class PricingPhase extends i_2 {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int billingCycleCount;

        PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod, int billingCycleCount) {
            super(priceAmountMicros, priceCurrencyCode);
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros, priceCurrencyCode);
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /** Cycles of a finite phase (trial, intro offer); 0 for the base phase, which recurs. */
        public int getBillingCycleCount() {
            return billingCycleCount;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(long priceAmountMicros, String priceCurrencyCode) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return format(priceAmountMicros, priceCurrencyCode);
        }
    }
}
