package ixvelio.app.magiccut.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the layer editor: how long (ms) it waits before adding a template's layers.
 */
@Keep
data class EditorConfig(
    @SerializedName("editorInitialLoadingTime") val editorInitialLoadingTime: Long = 0L,
)
