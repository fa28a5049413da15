package billing;

/**
 * A plan as its detail view (PremiumPlanFragment) reads it; StoreProduct is one. A subscription
 * here is one with an intro offer: its offer price (full price) runs count periods of periodUnit.
 */
public interface ProductDetails extends Product {
    boolean isFreeTrial();

    String getTrialPeriod();

    String getPrice();

    String getTrialDuration();

    boolean isSubscription();

    boolean isLifetime();

    /**
     * How many periodUnit spans the intro offer price runs; it applies only when isSubscription is
     * true.
     */
    int getCount();

    String getFullPrice();

    String getPeriodUnit();

    String getBasePeriod();
}
