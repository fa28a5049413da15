package app.startup

import api.ApiResult
import app.coroutine.CoroutineScope
import ixvelio.app.magiccut.MagicCutApplication

internal suspend fun CoroutineScope.countryCode(application: MagicCutApplication) {
    // A failed lookup leaves any earlier stored country untouched.
    val result = safeApiCall { application.api.value.getIpInfo() }
    if (result is ApiResult.Success) {
        val country = result.value.country
        MagicCutApplication.context.getSharedPreferences("snap_edit", 0).edit()
            .putString("COUNTRY_CODE", country).apply()
    }

    val referrer = application.referrerClient
    // The referrer connection starts whether or not the lookup succeeded.
    referrer.startConnection(ReferrerListener(application))
}
