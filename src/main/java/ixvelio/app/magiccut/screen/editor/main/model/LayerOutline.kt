package ixvelio.app.magiccut.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ixvelio.app.magiccut.data.template.Attributes
import nk.ParcelCreator

/**
 * Outline around a layer's opaque pixels: size in pixels of the layer's bitmap, blur 0..1.
 */
@Keep
data class LayerOutline(
    val size: Int,
    val color: Int,
    val blur: Float,
) : Parcelable {

    /**
     * size is truncated toward zero, so 4.7 gives 4. With no color, the outline is white. A colour
     * string parseColor cannot read throws.
     */
    constructor(attributes: Attributes) : this(
        size = attributes.size.toInt(),
        color = attributes.color?.let(Color::parseColor) ?: Color.WHITE,
        blur = attributes.blur,
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order size, color, blur. The creator must read them back in that
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        out.writeInt(color)
        out.writeFloat(blur)
    }

    companion object {
        /**
         * Size 0 and a transparent colour draw no outline.
         */
        @JvmField
        val None = LayerOutline(0, Color.TRANSPARENT, 0f)

        @JvmField
        val Default = LayerOutline(10, Color.WHITE, 0f)

        @JvmField
        val CREATOR: Parcelable.Creator<LayerOutline> = ParcelCreator(14)
    }
}
