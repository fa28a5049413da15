package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * Placement of a concept on the canvas: rotation in degrees, signed scales (a negative one is a
 * flip), and the center as a fraction of the canvas, 0.5 being the middle.
 */
@Keep
data class Position(
    @SerializedName("rotation360") val rotation360: Float = 0f,
    @SerializedName("sclX") val sclX: Float = 1f,
    @SerializedName("sclY") val sclY: Float = 1f,
    @SerializedName("scale") val scale: Float = 1f,
    @SerializedName("center") val center: Center = Center(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = ParcelCreator(8)
    }

    @Keep
    data class Center(
        @SerializedName("x") val x: Float = 0.5f,
        @SerializedName("y") val y: Float = 0.5f,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation360)
        out.writeFloat(sclX)
        out.writeFloat(sclY)
        out.writeFloat(scale)
        // Center is not Parcelable, so its x and y are written inline after the scales.
        out.writeFloat(center.x)
        out.writeFloat(center.y)
    }
}
