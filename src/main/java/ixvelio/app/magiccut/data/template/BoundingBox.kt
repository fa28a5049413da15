package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

@Keep
data class BoundingBox(
    @SerializedName("x") val x: Float = 0f,
    @SerializedName("y") val y: Float = 0f,
    @SerializedName("width") val width: Float = 0f,
    @SerializedName("height") val height: Float = 0f,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBox> = ParcelCreator(2)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(width)
        out.writeFloat(height)
    }
}
