package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields through shrinking, since Gson fills them by reflection.
 */
@Keep
data class AppConfig(
    @SerializedName("latestAppVersion") val latestAppVersion: String? = null,
)
