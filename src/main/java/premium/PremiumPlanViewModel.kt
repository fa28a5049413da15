package premium

import android.app.Activity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import app.background.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import billing.Product
import products.StoreProduct
import storage.Prefs

/** The premium screen's state: the user's subscription, the screen statuses, purchase and restore. */
class PremiumPlanViewModel(repository: SubscriptionRepository) : SubscriptionViewModel(repository) {
    @JvmField
    val subscriptionState = i0_2<Subscription>()

    /**
     * A getter, so it always reads the repository's current status flow instead of keeping one
     * here.
     */
    val statusFlow: MutableSharedFlow<PremiumPlanStatus> get() = subscriptionRepository.status

    /**
     * Built once, from the status flow the repository has when this view model is created.
     */
    val statusLive = statusFlow.asLiveData()

    fun refresh() = loadData()

    fun restorePurchases() {
        viewModelScope.launch { subscriptionRepository.refreshSubscription() }
    }

    /**
     * The cast throws ClassCastException for any Product that is not a StoreProduct.
     */
    fun subscribe(activity: Activity, product: Product) = subscriptionRepository.subscribe(activity, product as StoreProduct)

    /** The plan shown before the statuses are taken in (DelegatingRefFunction kind 0): the first status's. */
    fun setDefaultPlan(state: Pair<*, *>?) {
        if (state != null) processState(state)
    }

    /** Owned purchases make the state PRO, none STANDARD; an unchanged plan is not posted again. */
    override fun processState(state: Pair<*, *>) {
        val prefs = Prefs.get()
        val type = prefs.getString("SUBSCRIPTION_TYPE", null).orEmpty()
        // state.first must be a List or the cast throws; an empty list means no owned purchase.
        val subscription = if ((state.first as List<*>).isNotEmpty()) {
            Subscription(PremiumPlan.PRO, type, prefs.getBoolean("IS_LIFETIME", false), 8)
        } else {
            Subscription(PremiumPlan.STANDARD, type, false, 12)
        }
        // Only a change of plan is posted, so a new type or lifetime flag under the same plan
        // keeps the old Subscription.
        if (subscriptionState.value?.plan != subscription.plan) subscriptionState.value = subscription
    }
}
