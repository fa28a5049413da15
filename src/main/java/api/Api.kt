package api

import com.google.gson.Gson
import ixvelio.app.magiccut.network.model.IpInfoModel
import ixvelio.app.magiccut.network.model.RegisterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

interface IpInfoApi {
    suspend fun getIpInfo(): ApiResponse
}

/** The app's servers: the IP-info lookup and the device registration. */
class Api(
    private val ipInfoUrl: String,
    private val deviceUrl: String,
    private val client: OkHttpClient = OkHttpClient(),
) : IpInfoApi {
    private val gson = Gson()

    override suspend fun getIpInfo(): ApiResponse =
        call(Request.Builder().url(ipInfoUrl.toHttpUrl().resolve("json")!!).build(), IpInfoModel::class.java)

    suspend fun register(
        deviceId: String?,
        pushToken: String,
        name: String,
        source: String,
        osVersion: String,
        appVersion: String,
        model: String,
        country: String,
        fallbackCountry: String,
        isFromPlayStore: Boolean,
    ): ApiResponse {
        // Gson leaves out null map values by default, so a null deviceId sends no device_id key at
        // all.
        val body = mapOf(
            "device_id" to deviceId, "push_token" to pushToken, "name" to name, "source" to source,
            "os_version" to osVersion, "app_version" to appVersion, "model" to model, "country" to country,
            "fallback_country" to fallbackCountry, "is_from_play_store" to isFromPlayStore,
        )
        val request = Request.Builder().url(deviceUrl.toHttpUrl().resolve("register")!!)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        return call(request, RegisterModel::class.java)
    }

    private suspend fun call(request: Request, type: Class<*>): ApiResponse = withContext(Dispatchers.IO) {
        // Every call carries the device locale as a language tag, e.g. en-US.
        val withLanguage = request.newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build()
        // execute blocks, hence the IO dispatcher; use closes the response once the body is read.
        client.newCall(withLanguage).execute().use { response ->
            val text = response.body?.string()
            // A failed status or a missing body gives a null body, while the Response still
            // carries the code. That Response is already closed, so its body cannot be read again.
            ApiResponse(response, if (response.isSuccessful && text != null) gson.fromJson(text, type) else null)
        }
    }
}
