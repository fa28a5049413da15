/*
 * Fetches the subscription status on the IO dispatcher, then writes it to the owner's
 * refreshTrigger back on the caller's context.
 */
package app.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StateCounterSyncer(
    private val owner: SubscriptionViewModel
) {

    suspend fun execute() {
        val count = withContext(Dispatchers.IO) {
            SubscriptionStatusLoader(owner).execute()
        }
        
        owner.refreshTrigger.update { count }
    }
}
