/*
 * Collects source into block only while lifecycleOwner is at least state. Collection is cancelled
 * when the lifecycle drops below it and restarts from scratch on each return, and execute suspends
 * until the lifecycle is destroyed.
 */
package app.background

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollector<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val source: Flow<T>,
    private val block: (T) -> Unit
) {

    suspend fun execute() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            FlowCollectionTask(source, block).execute()
        }
    }
}
