package app.ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a waiting interstitial load once the ad loaded or failed. */
class InterstitialListener(private val continuation: CancellableContinuation<Unit>) {
    fun onResult() {
        AdState.listeners.remove(this)
        // A cancelled or already resumed waiter is skipped, because resuming twice would throw.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
