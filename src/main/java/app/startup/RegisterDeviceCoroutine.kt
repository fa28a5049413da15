/*
 * Registers the device through a retried API call and, on success, sets REGISTERED_DEVICE_TOKEN to
 * true in the snap_edit preferences. The country sent is the code countryCode saved, or the
 * default locale's country when none is stored.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import api.ApiResult
import api.retryingApiCall
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.magiccut.MagicCutApplication
import java.util.Locale

internal suspend fun CoroutineScope.registerDevice(application: MagicCutApplication, fallbackCountry: String) {
    val localCountry = MagicCutApplication.context.getSharedPreferences("snap_edit", 0)
        .getString("COUNTRY_CODE", null)
    // Example: with no saved code and a default locale of en-US, the country sent is US.
    val country = localCountry ?: Locale.getDefault().country

    val result = retryingApiCall {
        application.api.value.register(
            Settings.Secure.getString(application.contentResolver, "android_id"),
            "",
            name = "99702",
            source = "ads",
            osVersion = Build.VERSION.RELEASE,
            appVersion = "1.8.7",
            model = Build.MODEL,
            country = country,
            fallbackCountry = fallbackCountry,
            isFromPlayStore = application.packageManager
                .getInstallerPackageName(application.applicationContext.packageName)?.let {
                    // The let yields true only for the Play Store installer package, and null when
                    // no installer is recorded, before toDefault is applied.
                    it == "com.android.vending"
                }.toDefault()
        )
    }
    if (result is ApiResult.Success) {
        MagicCutApplication.context.getSharedPreferences("snap_edit", 0).edit()
            .putBoolean("REGISTERED_DEVICE_TOKEN", true).apply()
    }
}
