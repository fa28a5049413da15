package app.ads

import app.background.AdHost
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener as SdkInterstitialListener
import kotlinx.coroutines.flow.MutableStateFlow

/** The interstitial ad shared by the screens: whether one is loaded or loading, and who waits for it. */
object AdState : SdkInterstitialListener {
    var isLoaded = false
        private set
    val loadingState = MutableStateFlow(false)
    val listeners = mutableListOf<InterstitialListener>()
    private var host: AdHost? = null

    fun initialize(host: AdHost) {
        this.host = host
        IronSource.setInterstitialListener(this)
    }

    override fun onInterstitialAdReady() {
        isLoaded = true
        loadingState.value = false
        // Iterates a copy, because each listener removes itself from the list while it is being
        // called.
        listeners.toList().forEach { it.onResult() }
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        loadingState.value = false
        // A failed load wakes the waiters too, and isLoaded keeps its old value, so waiters must
        // check it themselves.
        listeners.toList().forEach { it.onResult() }
    }
}
