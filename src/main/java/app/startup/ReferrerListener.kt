package app.startup

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.magiccut.MagicCutApplication

/** Reads the install referrer once the store's service answers, then lets the service go. */
class ReferrerListener(private val application: MagicCutApplication) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = application.referrerClient
        // Only an OK answer is read; any other code just ends the connection.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            Log.d("ReferrerListener", "Install referrer: " + client.installReferrer.installReferrer)
        }
        // Ended whatever the answer, so the connection to the store's service is not left open.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}

/** A missing answer counts as false. */
fun Boolean?.toDefault(): Boolean = this ?: false
