// Stands for Compose's SnapshotStateObserver internals (its pending change sets and their draining);
// Snapshot is Compose's own.
package snapshots

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

typealias Snapshot = androidx.compose.runtime.snapshots.Snapshot

class StateObserver(
    /** Runs the notification task it is given, for example on the main thread. */
    @JvmField val onChangedExecutor: (() -> Unit) -> Unit,
    private val onChanged: (Set<*>) -> Unit,
) {
    /** Nothing, one applied set, or a list of them, newest first. */
    @JvmField
    val pendingChanges = AtomicReference<Any?>(null)

    private val drained = ConcurrentLinkedQueue<Set<*>>()

    /** Hands every drained set to onChanged, oldest first. */
    fun sendNotifications() {
        while (true) onChanged(drained.poll() ?: return)
    }

    companion object {
        /** Takes the pending sets off pendingChanges; true when one of them holds a change. */
        @JvmStatic
        fun drainChanges(observer: StateObserver): Boolean {
            val pending = observer.pendingChanges.getAndSet(null) ?: return false
            val sets = if (pending is Set<*>) listOf(pending) else (pending as List<*>).reversed()
            for (set in sets) if ((set as Set<*>).isNotEmpty()) observer.drained.add(set)
            return observer.drained.isNotEmpty()
        }
    }
}
