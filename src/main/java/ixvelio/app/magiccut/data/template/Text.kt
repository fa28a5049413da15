package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

/**
 * A text concept. Colors are hex strings; width is the text's width in template units.
 */
@Keep
data class Text(
    @SerializedName("text") val text: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("font") val font: Font?,
    @SerializedName("size") val size: Float,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("fontColor") val fontColor: String?,
    @SerializedName("letterSpacing") val letterSpacing: Float?,
    @SerializedName("lineSpacing") val lineSpacing: Float?,
    @SerializedName("allCaps") val allCaps: Boolean = false,
    @SerializedName("textAlign") val textAlign: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Text> = ParcelCreator(10)
    }

    /**
     * The same value as text, null where text is null.
     */
    val content: String?
        get() = text

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(width)
        out.writeInt(height)
        out.writeParcelable(font, flags)
        out.writeFloat(size)
        out.writeString(backgroundColor)
        out.writeString(fontColor)
        // writeValue keeps a null spacing null; writeFloat could not.
        out.writeValue(letterSpacing)
        out.writeValue(lineSpacing)
        // Written as 1 or 0.
        out.writeInt(if (allCaps) 1 else 0)
        out.writeString(textAlign)
    }
}
