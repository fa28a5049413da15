package ixvelio.app.magiccut.data.editor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One graphic of the insert-layer menu as the graphics API lists it: the image at realPath, the
 * category it is filed under and its size in pixels. Pro graphics show a badge.
 */
@Keep
data class ImageGraphicShape(
    @SerializedName("name") val name: String?,
    @SerializedName("realPath") val realPath: String,
    @SerializedName("category") val category: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("isPro") val isPro: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(realPath)
        dest.writeString(category)
        dest.writeInt(width)
        dest.writeInt(height)
        // Written as 1 or 0; createFromParcel treats only 1 as true.
        dest.writeInt(if (isPro) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageGraphicShape> {
            override fun createFromParcel(p: Parcel) =
                ImageGraphicShape(p.readString(), p.readString()!!, p.readString(), p.readInt(), p.readInt(), p.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<ImageGraphicShape>(size)
        }
    }
}
