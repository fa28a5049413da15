package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * Template background: an image placed by position, or a plain hex color when there is no image.
 */
@Keep
data class Background(
    @SerializedName("image") val image: Image? = null,
    @SerializedName("position") val position: Position = Position(),
    @SerializedName("color") val color: String? = null,
    @SerializedName("blendMode") val blendMode: String? = null,
    @SerializedName("effects") val effects: List<Effect>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Background> = ParcelCreator(1)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null image is written as null.
        out.writeParcelable(image, flags)
        // Written inline, with no class name, so it must be read back directly as a Position.
        position.writeToParcel(out, flags)
        out.writeString(color)
        out.writeString(blendMode)
        // A null effects list is written as null and reads back as null.
        out.writeTypedList(effects)
    }
}
