/*
 * Runs block on each value of source, suspending until the flow completes or is cancelled.
 */
package app.background

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class FlowCollectionTask<T>(
    private val source: Flow<T>,
    private val block: (T) -> Unit
) {

    suspend fun execute() {
        source.collectLatest { block(it) }
    }
}
