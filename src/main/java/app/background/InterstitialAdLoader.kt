/*
 * Loads an IronSource interstitial ad, suspending the caller until the load result arrives, and
 * skips the load when one is already available.
 */
package app.background

import app.ads.AdState
import app.ads.InterstitialListener
import app.network.NetworkState
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdLoader(
    private val host: AdHost
) {

    suspend fun execute() {
        // Returns before initialization once AdState reports an ad loaded.
        if (AdState.isLoaded) return
        AdState.initialize(host)

        // When offline, or when the SDK already holds a ready ad, execute returns at once without
        // suspending.
        if (NetworkState.isConnected() && !IronSource.isInterstitialReady()) {
            // Suspends until the registered listener receives the load result.
            suspendCancellableCoroutine { continuation ->
                AdState.loadingState.update { true }
                // The listener is registered before the load call so that a fast result still
                // finds a continuation to resume.
                AdState.listeners.add(InterstitialListener(continuation))
                IronSource.loadInterstitial()
            }
        }
    }
}
