package premium

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.background.SubscriptionViewModel
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import products.StoreProduct
import storage.Prefs

/** The premium screen's state: the user's subscription, the screen statuses, purchase and restore. */
class PremiumPlanViewModel(repository: SubscriptionRepository) : SubscriptionViewModel(repository) {
    @JvmField
    val subscriptionState = MutableLiveData<Subscription>()

    val statusFlow: MutableSharedFlow<PremiumPlanStatus> get() = subscriptionRepository.status

    fun refresh() = loadData()

    fun restorePurchases() {
        viewModelScope.launch { subscriptionRepository.refreshSubscription() }
    }

    fun subscribe(activity: Activity, product: StoreProduct) = subscriptionRepository.subscribe(activity, product)

    /** Owned purchases make the state PRO, none STANDARD; an unchanged plan is not posted again. */
    override fun processState(state: Pair<*, *>) {
        val prefs = Prefs.get()
        val type = prefs.getString("SUBSCRIPTION_TYPE", null).orEmpty()
        val subscription = if ((state.first as List<*>).isNotEmpty()) {
            Subscription(PremiumPlan.PRO, type, prefs.getBoolean("IS_LIFETIME", false), 8)
        } else {
            Subscription(PremiumPlan.STANDARD, type, false, 12)
        }
        if (subscriptionState.value?.plan != subscription.plan) subscriptionState.value = subscription
    }
}
