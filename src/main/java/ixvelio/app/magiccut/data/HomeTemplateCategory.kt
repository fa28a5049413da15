package ixvelio.app.magiccut.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ixvelio.app.magiccut.data.template.Template

/**
 * One home row of templates. gridCol is the number of cards across the screen (a fraction lets
 * the next card peek in); layout "staggered" shows the full list as a staggered grid.
 */
@Keep
data class HomeTemplateCategory(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String? = null,
    @SerializedName("titleIdName") val titleIdName: String? = null,
    @SerializedName("badge") val badge: String? = null,
    @SerializedName("gridCol") val gridCol: String? = null,
    @SerializedName("layout") val layout: String? = null,
    @SerializedName("items") val items: List<Template>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeTemplateCategory> {
            // Reads in the exact order writeToParcel writes: six strings, then the items; change
            // both together.
            override fun createFromParcel(p: Parcel) = HomeTemplateCategory(
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.createTypedArrayList(Template.CREATOR)
            )

            override fun newArray(size: Int) = arrayOfNulls<HomeTemplateCategory>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(titleIdName)
        out.writeString(badge)
        out.writeString(gridCol)
        out.writeString(layout)
        // A null list is written as null, and createTypedArrayList reads it back as null.
        out.writeTypedList(items)
    }
}
