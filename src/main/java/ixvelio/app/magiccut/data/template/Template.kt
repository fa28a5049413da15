package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * The design document: the canvas ratio, a background and the concepts (image and text layers)
 * from bottom to top.
 */
@Keep
data class Template(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("titleIdName") val titleIdName: String? = null,
    @SerializedName("thumbnail") val thumbnail: Image? = null,
    @SerializedName("isPro") val isPro: Boolean? = null,
    @SerializedName("shouldPickImage") val shouldPickImage: Boolean? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("aspectRatio") val aspectRatio: AspectRatio,
    @SerializedName("background") val background: Background,
    @SerializedName("concepts") val concepts: List<Concept> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Template> = ParcelCreator(9)
    }

    /**
     * Null when there is no thumbnail.
     */
    fun getOptimizeThumbnailUrl(maxSize: Int): String? = thumbnail?.getOptimizePath(maxSize)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(titleIdName)
        out.writeParcelable(thumbnail, flags)
        // writeValue keeps a null Boolean null, which writeInt could not carry.
        out.writeValue(isPro)
        out.writeValue(shouldPickImage)
        out.writeString(category)
        // Written inline, with no class name, so both must be read back as their own types in this
        // order.
        aspectRatio.writeToParcel(out, flags)
        background.writeToParcel(out, flags)
        // An empty concepts list and a null one are written differently.
        out.writeTypedList(concepts)
    }
}
