package app.network

import android.content.Context
import android.net.ConnectivityManager
import ixvelio.app.magiccut.MagicCutApplication

/** Whether the device is online. */
object NetworkState {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // activeNetworkInfo is null when there is no network, which counts as offline.
        val connectivity = MagicCutApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivity?.activeNetworkInfo?.isConnected == true
    }
}
