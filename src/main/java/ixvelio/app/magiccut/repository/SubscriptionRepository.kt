package ixvelio.app.magiccut.repository

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import config.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.Period
import premium.PremiumPlanStatus
import products.StoreProduct
import storage.Prefs

/**
 * The store's products and the user's purchases. What is owned is written to the preferences
 * (SUBSCRIPTION_TYPE, IS_LIFETIME, SUBSCRIPTION_EXPIRED_AT, SUBSCRIPTION_MANAGEMENT_URL), where the
 * pro checks read it.
 */
class SubscriptionRepository(context: Context) : PurchasesUpdatedListener {
    private val packageName = context.packageName
    private val billingClient = BillingClient.newBuilder(context).setListener(this).build()

    val loadingState = MutableStateFlow(false)
    val subscriptions = MutableStateFlow<List<Purchase>>(emptyList())
    val products = MutableStateFlow<List<StoreProduct>>(emptyList())

    /** Purchases just made. */
    val purchases = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 4)
    /**
     * Both flows use tryEmit, which never suspends: with no collector a value is dropped, and once
     * four wait undelivered further ones are refused.
     */
    val status = MutableSharedFlow<PremiumPlanStatus>(extraBufferCapacity = 4)

    suspend fun loadProducts() {
        loadingState.value = true
        // A product with no plan of the same productId gets a null plan.
        val plans = NetworkState.getPlans().orEmpty()
        products.value = withContext(Dispatchers.IO) { billingClient.queryProductDetails() }
            .map { details -> StoreProduct(details, plans.firstOrNull { it.productId == details.productId }) }
        loadingState.value = false
    }

    suspend fun refreshSubscription() {
        val owned = withContext(Dispatchers.IO) { billingClient.queryPurchases() }
        // The preferences are written before subscriptions changes, so anything reacting to it
        // finds them already saved.
        save(owned)
        subscriptions.value = owned
    }

    /** Refreshes the purchases and gives how many are owned. */
    suspend fun fetchStatus(): Int {
        refreshSubscription()
        // Counts every purchase the query returns; 0 means none.
        return subscriptions.value.size
    }

    fun subscribe(activity: Activity, product: StoreProduct) {
        status.tryEmit(PremiumPlanStatus.Processing)
        billingClient.launchBillingFlow(activity, product.productDetails)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // HideLoading goes out on every callback, before either Failed or the new purchases.
        status.tryEmit(PremiumPlanStatus.HideLoading)
        // A non-OK code, such as a cancel, or an empty list ends as Failed and leaves the saved
        // state as it was.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            status.tryEmit(PremiumPlanStatus.Failed)
            return
        }
        // All owned purchases are saved, while the purchases flow carries only this callback's
        // ones.
        val owned = billingClient.queryPurchases()
        save(owned)
        subscriptions.value = owned
        this.purchases.tryEmit(purchases)
    }

    private fun save(owned: List<Purchase>) {
        // All four keys are cleared first so that nothing owned any more leaves none behind; an
        // empty list removes them all.
        val editor = Prefs.get().edit()
            .remove("SUBSCRIPTION_TYPE").remove("IS_LIFETIME").remove("SUBSCRIPTION_EXPIRED_AT").remove("SUBSCRIPTION_MANAGEMENT_URL")
        val details = billingClient.queryProductDetails()
        for (purchase in owned) {
            // A purchase whose product is not in details is skipped. With several, the last title
            // and the last subscription's expiry win, and IS_LIFETIME stays true once any one-time
            // product is owned.
            val product = details.firstOrNull { it.productId in purchase.products } ?: continue
            editor.putString("SUBSCRIPTION_TYPE", product.title)
            if (product.oneTimePurchaseOfferDetails != null) {
                editor.putBoolean("IS_LIFETIME", true)
                continue
            }
            // A subscription renews each period from the purchase on; it is paid up to the next renewal.
            val period = Period.parse(product.pricingPhaseList.last().billingPeriod)
            // billingPeriod is ISO-8601, e.g. P1M. Bought two months and ten days ago: one and two
            // months are past, so the end is three months after purchase, twenty days ahead. An
            // end equal to now counts as past.
            var end = DateTime(purchase.purchaseTime).plus(period)
            while (!end.isAfterNow) end = end.plus(period)
            editor.putLong("SUBSCRIPTION_EXPIRED_AT", end.millis)
            editor.putString("SUBSCRIPTION_MANAGEMENT_URL", "https://play.google.com/store/account/subscriptions?sku=${product.productId}&package=$packageName")
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply()
    }
}
