package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import viewmodel.TierViewModel
import kotlin.coroutines.Continuation

/** Feeds the tier sheet's sale badge with the current sale. */
class TierFetchCoroutine(
    private val dialog: TierSelectDialog,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invoke makes a new TierViewModel. collectLatest cancels a badge update still running
     * when a newer count arrives.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        TierViewModel().saleCount.collectLatest(SaleBadgeCoroutine(dialog, null) as suspend (Int) -> Unit)
}
