/*
 * Asks the owner's subscription repository to refresh, suspending until it returns.
 */
package app.background

class SubscriptionRefresher(
    private val owner: SubscriptionViewModel
) {
    suspend fun execute() {
        owner.subscriptionRepository.refreshSubscription()
    }
}
