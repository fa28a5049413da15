package ixvelio.app.magiccut.screen.removebg.dialog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Result of a background removal: the picked image and the cut-out saved as a PNG file (transparent
 * where the background was), with the cut-out's size in pixels.
 */
data class RemovingImageData(
    val originalUri: Uri,
    val imagePath: String,
    val width: Int,
    val height: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written in this order, and createFromParcel below must read them in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(originalUri, flags)
        dest.writeString(imagePath)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemovingImageData> {
            // The uri and path are written from non-null properties, so the !! reads can't fail on
            // data written here.
            override fun createFromParcel(source: Parcel) = RemovingImageData(
                source.readParcelable(Uri::class.java.classLoader)!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<RemovingImageData>(size)
        }
    }
}
