package viewmodel

import config.NetworkState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The tier sheet's data: the sale on Pro in percent, the best discount of the premium plans. */
class TierViewModel {
    val saleCount: Flow<Int> = flow {
        // No plans or no parseable discount gives 0; a best discount of 0.5 becomes 50.
        val discount = NetworkState.getPlans().orEmpty().maxOfOrNull { it.discount?.toFloatOrNull() ?: 0f } ?: 0f
        emit((discount * 100).toInt())
    }
}
