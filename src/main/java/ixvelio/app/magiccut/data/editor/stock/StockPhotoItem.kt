package ixvelio.app.magiccut.data.editor.stock

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * A stock photo offered as a new layer: the image at url, its name and width in pixels.
 */
@Keep
data class StockPhotoItem(
    @SerializedName("url") val url: String?,
    @SerializedName("name") val name: String,
    @SerializedName("width") val width: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
        out.writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockPhotoItem> = ParcelCreator(19)
    }
}
