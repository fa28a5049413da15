/*
 * Turns each loading flag from the repository into a ShowLoading or HideLoading status on
 * statusFlow, suspending for as long as loadingState is collected.
 */
package premium

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.magiccut.repository.SubscriptionRepository

suspend fun PremiumPlanViewModel.observeSubscription(
    subscriptionRepository: SubscriptionRepository,
) {
    subscriptionRepository.loadingState.collectLatest {
        if (it) {
            statusFlow.emit(PremiumPlanStatus.ShowLoading)
        } else {
            statusFlow.emit(PremiumPlanStatus.HideLoading)
        }
    }
}
