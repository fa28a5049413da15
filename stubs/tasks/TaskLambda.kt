// Stands for the library's merged task lambda; kind 5, the one called, sends a StateObserver's
// notifications.
package tasks

import snapshots.StateObserver

class TaskLambda(private val target: Any, private val kind: Int) : () -> Unit {
    /**
     * This stub ignores kind, so every call sends the notifications.
     */
    override fun invoke() {
        (target as StateObserver).sendNotifications()
    }
}
