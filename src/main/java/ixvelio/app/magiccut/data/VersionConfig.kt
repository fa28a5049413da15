package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The update prompt asked for by remote config: a forced or an optional update, with its own
 * wording and store link (null ones fall back to the bundled strings and the store page).
 */
@Keep
data class VersionConfig(
    @SerializedName("isForceUpdate") val isForceUpdate: Boolean = false,
    @SerializedName("isNewUpdate") val isNewUpdate: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("url") val url: String? = null,
)
