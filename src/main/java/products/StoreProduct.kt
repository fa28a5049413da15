package products

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.magiccut.data.PremiumPlan

/**
 * A product of the store with the remote-config plan of the same id. A subscription's pricing
 * phases end with its base phase; a free trial is a phase priced 0, an intro offer a paid phase
 * before the base one.
 */
class StoreProduct(
    @JvmField val productDetails: ProductDetails,
    @JvmField val plan: PremiumPlan?,
) : billing.PremiumPlan, billing.ProductDetails {
    /** Products of the legacy SKU API; the store hands out ProductDetails only. */
    @JvmField
    val skuDetails: SkuDetails? = null

    /**
     * orEmpty turns a missing list into no phases, so the phase lookups below give null instead of
     * throwing.
     */
    private val phases: List<ProductDetails.PricingPhase> get() = productDetails.pricingPhaseList.orEmpty()

    fun getProductId(): String = productDetails.productId

    fun getTitle(): String = productDetails.title

    fun isOneTimePurchase(): Boolean = productDetails.oneTimePurchaseOfferDetails != null

    /**
     * The last phase is the regular price; any earlier ones are trial or intro phases.
     */
    fun getBasePhase(): ProductDetails.PricingPhase? = phases.lastOrNull()

    /**
     * dropLast(1) keeps the base phase out, so a base price of 0 is never taken for a free trial.
     */
    private fun getFreeTrialPhase(): ProductDetails.PricingPhase? = phases.dropLast(1).firstOrNull { it.priceAmountMicros == 0L }

    /**
     * Only the first paid phase before the base counts; a product with a single phase has none.
     */
    fun getDiscountPhase(): ProductDetails.PricingPhase? = phases.dropLast(1).firstOrNull { it.priceAmountMicros > 0L }

    override fun hasFreeTrial(): Boolean = getFreeTrialPhase() != null

    fun getFreeTrialPeriod(): String = getFreeTrialPhase()?.billingPeriod.orEmpty()

    /** A lifetime product is discounted when its plan has a discount; a subscription when it has an intro offer. */
    fun hasDiscount(): Boolean =
        if (isOneTimePurchase()) (plan?.discount?.toFloatOrNull() ?: 0f) > 0f else getDiscountPhase() != null

    /**
     * A one-time price comes before the base phase, and it is 0 when there is neither. Micros are
     * millionths of the currency unit, so 4990000 is 4.99.
     */
    fun getPriceMicros(): Long =
        productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: getBasePhase()?.priceAmountMicros ?: 0L

    fun getFormattedPrice(): String =
        productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: getBasePhase()?.formattedPrice.orEmpty()

    /**
     * Falls back to the regular price, so this is never empty while the product has a price.
     */
    fun getDiscountedFormattedPrice(): String = getDiscountPhase()?.formattedPrice ?: getFormattedPrice()

    fun getBillingPeriod(): String = getBasePhase()?.billingPeriod.orEmpty()

    fun getDiscountCycleCount(): Int = getDiscountPhase()?.billingCycleCount ?: 0

    fun getDiscountPeriod(): String = getDiscountPhase()?.billingPeriod.orEmpty()

    /**
     * Both interface sets below map onto the getters above: periodLabel and getTrialDuration
     * return the title, and isSubscription is true only when an intro phase exists.
     */
    override fun productId(): String = getProductId()
    override fun trialPeriod(): String = getFreeTrialPeriod()
    override fun priceText(): String = getFormattedPrice()
    override fun periodLabel(): String = getTitle()
    override fun isLifetime(): Boolean = isOneTimePurchase()
    override fun hasIntroOffer(): Boolean = getDiscountPhase() != null
    override fun billingPeriod(): String = getBillingPeriod()
    override fun introCycles(): Int = getDiscountCycleCount()
    override fun introPeriod(): String = getDiscountPeriod()
    override fun offerPriceText(): String = getDiscountedFormattedPrice()

    override fun getId(): String = getProductId()
    override fun isFreeTrial(): Boolean = hasFreeTrial()
    override fun getTrialPeriod(): String = getFreeTrialPeriod()
    override fun getPrice(): String = getFormattedPrice()
    override fun getTrialDuration(): String = getTitle()
    override fun isSubscription(): Boolean = hasIntroOffer()
    override fun getCount(): Int = getDiscountCycleCount()
    override fun getFullPrice(): String = getDiscountedFormattedPrice()
    override fun getPeriodUnit(): String = getDiscountPeriod()
    override fun getBasePeriod(): String = getBillingPeriod()
}
