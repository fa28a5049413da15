package api

import com.google.gson.reflect.TypeToken
import ixvelio.app.magiccut.data.editor.ImageGraphicShape
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.JsonConfig
import java.net.HttpURLConnection
import java.net.URL

/** Client of the graphics API: the list of graphics the insert-layer menu offers. */
class ApiClient(private val baseUrl: String) {

    suspend fun getGraphics(): List<ImageGraphicShape> = withContext(Dispatchers.IO) {
        // The base URL must end in a slash; both values baseUrl builds do.
        val connection = URL(baseUrl + "graphics").openConnection() as HttpURLConnection
        try {
            // Any status but 200 throws, 204 included; a failed connection throws from
            // responseCode itself.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Graphics request failed: HTTP ${connection.responseCode}")
            }
            // The TypeToken keeps the element type, so Gson builds ImageGraphicShape items rather
            // than maps.
            connection.inputStream.reader().use {
                JsonConfig.gson.fromJson<List<ImageGraphicShape>>(it, object : TypeToken<List<ImageGraphicShape>>() {}.type)
            }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val BASE_URL = "https://api.example/v1/"

        /**
         * The setting that points the graphics API and the assets host at another server (scheme,
         * host and port, e.g. a test server on this machine); unset, both hosts are used as named.
         */
        const val SERVER_SETTING = "magiccut.graphics.server"

        @JvmStatic
        fun baseUrl(): String = System.getProperty(SERVER_SETTING)?.let { "$it/v1/" } ?: BASE_URL

        /** An assets URL as the setting routes it. */
        @JvmStatic
        fun resolve(url: String): String {
            val server = System.getProperty(SERVER_SETTING) ?: return url
            return url.replaceFirst(Regex("^https?://[^/]+"), server)
        }
    }
}
