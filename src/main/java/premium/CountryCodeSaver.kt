// The call's result carries no type argument: the ApiSuccess check below takes its body type on trust.
@file:Suppress("CANNOT_CHECK_FOR_ERASED")

package premium

import android.content.Context
import api.IpInfoApi
import util.AppContextProvider
import api.singleApiCall as call
import api.ApiSuccess
import ixvelio.app.magiccut.network.model.IpInfoModel

/**
 * Calls the IP lookup only when no code is stored, so once a code is saved no further request is
 * made.
 */
suspend fun saveCountryCode(api: IpInfoApi) {
    val countryCode: String? = AppContextProvider.getContext()
        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        .getString("COUNTRY_CODE", null)
    // A stored empty string counts as missing, the same as null.
    if (countryCode == null || countryCode.isEmpty()) {
        // Any result other than ApiSuccess falls through the when and leaves the preference
        // untouched.
        when (val result = call { api.getIpInfo() }) {
            is ApiSuccess<IpInfoModel?> -> {
                result.body?.let {
                    // An empty country is not stored, so the next call tries the lookup again.
                    it.country?.takeIf { it.isNotEmpty() }?.let {
                        AppContextProvider.getContext()
                            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .edit()
                            .putString("COUNTRY_CODE", it)
                            .apply()
                    }
                }
            }
        }
    }
}
