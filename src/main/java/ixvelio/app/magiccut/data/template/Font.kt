/*
 * Carries a font family name and variant read by Gson, and writes them to a Parcel as two strings.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

@Keep
data class Font(
    @SerializedName("variant") val variant: String?,
    @SerializedName("family_name") val familyName: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = ParcelCreator(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Variant goes first, then family name, and reading must follow this order.
        out.writeString(variant)
        out.writeString(familyName)
    }
}
