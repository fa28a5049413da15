package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * Canvas size in template units; only the ratio of width to height matters for the preview.
 */
@Keep
data class AspectRatio(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AspectRatio> = ParcelCreator(16)
    }

    override fun describeContents(): Int = 0

    /**
     * A 1080 by 1920 canvas previews the same as 9 by 16.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }
}
