/*
 * Pairs the repository's subscriptions with its products and hands each newer pair to
 * processState, with collectLatest restarting the block whenever either flow emits again.
 */
package premium

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.background.SubscriptionViewModel

suspend fun SubscriptionViewModel.launchCombinedFlow() {
    val subs = subscriptionRepository.subscriptions.asStateFlow()
    val products = subscriptionRepository.products.asStateFlow()

    subs.combine(products) { subscriptions, productList ->
        Pair(subscriptions, productList)
    }.collectLatest { state ->
        processState(state)
    }
}
