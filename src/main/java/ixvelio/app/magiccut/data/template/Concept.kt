/*
 * Holds one element of a template as parsed by Gson from the JSON keys in the annotations, and
 * passes between Android components as a Parcelable. Effect entries are looked up by name to give
 * the outline and shadow attributes and the two flip flags. writeToParcel writes the fields in
 * declaration order, so the reader behind CREATOR must read them in that same order.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import nk.ParcelCreator

@Keep
data class Concept(
    @SerializedName("id") val id: String?,
    @SerializedName("mask") val mask: Mask? = null,
    @SerializedName("image") val image: Image? = null,
    @SerializedName("text") val text: Text? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("position") val position: Position,
    @SerializedName("blendMode") val blendMode: String? = null,
    @SerializedName("boundingBox") val boundingBox: BoundingBox? = null,
    @SerializedName("positioning") val positioning: String? = null,
    @SerializedName("wasReplaced") val wasReplaced: Boolean? = null,
    @SerializedName("is_replaceable") val isReplaceable: Boolean? = null,
    @SerializedName("isLinkedToBackground") val isLinkedToBackground: Boolean? = null,
    @SerializedName("effects") val effects: List<Effect>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Concept> = ParcelCreator(3)
    }

    /**
     * The first effect named outline wins; the result is null when effects is null or has no such
     * entry.
     */
    val outline: Attributes?
        get() = effects?.find { it.name == "outline" }?.attributes

    val shadow: Attributes?
        get() = effects?.find { it.name == "shadow" }?.attributes

    /**
     * The result is false rather than null when effects is null, and one matching entry is enough.
     */
    val isFlipHorizontal: Boolean
        get() = effects?.any { it.name == "flip_horizontal" } == true

    val isFlipVertical: Boolean
        get() = effects?.any { it.name == "flip_vertical" } == true

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(mask, flags)
        out.writeParcelable(image, flags)
        out.writeParcelable(text, flags)
        out.writeString(label)
        // Each nullable Boolean takes up to two ints: true gives 1,1, false gives 1,0 and null
        // gives a lone 0, so the three states stay distinct.
        if (isLocked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLocked) 1 else 0)
        }
        // Position is non-null and written inline, without the class name that writeParcelable
        // adds for mask, image and text.
        position.writeToParcel(out, flags)
        out.writeString(blendMode)
        out.writeParcelable(boundingBox, flags)
        out.writeString(positioning)
        if (wasReplaced == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (wasReplaced) 1 else 0)
        }
        if (isReplaceable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReplaceable) 1 else 0)
        }

        if (isLinkedToBackground == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLinkedToBackground) 1 else 0)
        }

        if (effects == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements, so a reader knows how many Effect records
            // follow; an empty list writes 1 then 0.
            out.writeInt(effects.size)
            effects.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
