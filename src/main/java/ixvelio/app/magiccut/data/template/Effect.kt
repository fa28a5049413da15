/*
 * Names one effect applied to a template element, with optional attributes, and flattens it into a
 * Parcel for CREATOR to rebuild.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

@Keep
data class Effect(
    @SerializedName("name") val name: String?,
    @SerializedName("attributes") val attributes: Attributes? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Effect> = ParcelCreator(4)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)

        // Attributes are written inline behind a presence flag: a lone 0 for null, otherwise 1
        // followed by its fields.
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attributes.writeToParcel(out, flags)
        }
    }
}
