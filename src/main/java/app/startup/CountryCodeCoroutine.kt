/*
 * Fetches IP info with retries and, on success, stores its country under COUNTRY_CODE in the
 * snap_edit preferences, where registerDevice reads it; then, whatever the result, starts the
 * application's referrerClient connection with a ReferrerListener.
 */
package app.startup

import api.ApiResult
import api.retryingApiCall
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.network.model.IpInfoModel

internal suspend fun CoroutineScope.countryCode(application: MagicCutApplication) {
    val result = retryingApiCall { application.api.value.getIpInfo() }
    if (result is ApiResult.Success) {
        val country = (result.value as IpInfoModel).country
        MagicCutApplication.context.getSharedPreferences("snap_edit", 0).edit()
            .putString("COUNTRY_CODE", country).apply()
    }

    val referrer = application.referrerClient
    referrer.startConnection(ReferrerListener(application))
}
