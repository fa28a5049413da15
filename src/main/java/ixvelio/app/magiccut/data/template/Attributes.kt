package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * Parameters of an outline or shadow effect. Colors are hex strings like "#FF000000"; the deltas
 * are the shadow's offset as a fraction of the canvas.
 */
@Keep
data class Attributes(
    @SerializedName("size") val size: Float = 0f,
    @SerializedName("color") val color: String? = null,
    @SerializedName("blur") val blur: Float = 0f,
    @SerializedName("deltaCenterX") val deltaCenterX: Float = 0f,
    @SerializedName("deltaCenterY") val deltaCenterY: Float = 0f,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> = ParcelCreator(0)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(size)
        out.writeString(color)
        out.writeFloat(blur)
        // E.g. a deltaCenterX of 0.05 on a canvas 1000 wide shifts the shadow 50 units.
        out.writeFloat(deltaCenterX)
        out.writeFloat(deltaCenterY)
    }
}
