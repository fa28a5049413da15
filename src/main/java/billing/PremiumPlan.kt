package billing

/** A purchasable plan as the plan-selection prompt reads it (DispatchLambda 14); StoreProduct is one. */
interface PremiumPlan {
    /**
     * The store id of the plan; the other members describe the plan this id names.
     */
    fun productId(): String
    fun hasFreeTrial(): Boolean
    fun trialPeriod(): String
    fun priceText(): String
    fun periodLabel(): String
    fun isLifetime(): Boolean
    fun hasIntroOffer(): Boolean
    fun billingPeriod(): String
    fun introCycles(): Int
    fun introPeriod(): String
    fun offerPriceText(): String
}
