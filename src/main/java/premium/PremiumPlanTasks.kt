package premium

import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Puts the store's products into the plan list. */
class LoadProductsTask(private val activity: PremiumPlanActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow runs. Handler kind 1 takes products.
        activity.getViewModel().subscriptionRepository.products.collect(PremiumPlanEventHandler(activity, 1))
    }
}

/** Answers purchases just made. */
class ObserveBillingTask(private val activity: PremiumPlanActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handler kind 0 takes purchases. This suspends until the flow ends.
        activity.getViewModel().subscriptionRepository.purchases.collect(PremiumPlanEventHandler(activity, 0))
    }
}

/** Shows the screen statuses (loading, processing, failure) and turns the backdrop pages. */
class ObservePlanStateTask(
    completion: Continuation<*>?,
    private val controller: PremiumPlanController,
    private val activity: PremiumPlanActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolling is launched as a child first because collect below suspends and would never
        // reach it. It is cancelled along with the scope.
        scope.launch { controller.autoScroll(activity.binding.pager) }
        // Handler kind 2 takes the statuses.
        activity.getViewModel().statusFlow.collect(PremiumPlanEventHandler(activity, 2))
    }
}

/** Turns the repository's loading state into screen statuses. */
class SubscriptionLoader(private val viewModel: PremiumPlanViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeSubscription(viewModel.subscriptionRepository)
    }
}

/** Loads the store's products. */
class LoadPlansCoroutine(private val viewModel: PremiumPlanViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionRepository.loadProducts()
    }
}

/** Follows the purchases and products into the subscription state. */
class ObserveStateCoroutine(private val activity: PremiumPlanActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().launchCombinedFlow()
    }
}

/** Takes each subscription status (purchases and products) into the subscription state. */
class SubscriptionStatusTask(private val statuses: List<*>, completion: Continuation<*>?, private val viewModel: PremiumPlanViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every element must be a Pair. They are processed one at a time in list order.
        statuses.forEach { viewModel.processState(it as Pair<*, *>) }
    }
}
