/*
 * Returns the status value the owner's subscription repository fetches, suspending meanwhile.
 */
package app.background

class SubscriptionStatusLoader(
    private val owner: SubscriptionViewModel
) {

    suspend fun execute(): Int {
        return owner.subscriptionRepository.fetchStatus()
    }
}
