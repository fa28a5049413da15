/*
 * Describes one styled text element as an immutable Parcelable: its content, size, colors,
 * gravity, font id and style, spacing and caps flag. The secondary constructor takes a TextFont
 * and splits it into the font and textStyle fields. textAlignment turns gravity into a start, end
 * or center keyword. writeToParcel serializes every field in declaration order.
 */
package ixvelio.app.magiccut.screen.editor.common

import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.Keep
import al.TextFont
import nk.ParcelCreator

@Keep
data class TextItem(
    val id: String,
    val text: String = "",
    val textSize: Float = 24f,
    val textColor: Int = Color.BLACK,
    val gravity: Int = Gravity.CENTER,
    val font: Int,
    val textStyle: Int = Typeface.NORMAL,
    val characterSpacing: Float = 0f,
    val lineSpacing: Float = 1f,
    val backgroundColor: Int = Color.TRANSPARENT,
    val allCaps: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = ParcelCreator(12)
    }

    /**
     * Unpacks textFont into its id and textStyle. A null characterSpacing or lineSpacing becomes
     * 0f.
     */
    constructor(
        id: String,
        text: String = "",
        textSize: Float = 24f,
        textColor: Int = Color.BLACK,
        gravity: Int = Gravity.CENTER,
        textFont: TextFont,
        characterSpacing: Float? = 0f,
        lineSpacing: Float? = 1f,
        backgroundColor: Int = Color.TRANSPARENT,
        allCaps: Boolean = false
    ) : this(
        id, text, textSize, textColor, gravity, textFont.id, textFont.textStyle,
        characterSpacing ?: 0f, lineSpacing ?: 0f, backgroundColor, allCaps
    )

    val textAlignment: String
        get() = when {
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START -> "start"
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END -> "end"
            else -> "center"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeInt(gravity)
        out.writeInt(font)
        out.writeInt(textStyle)
        out.writeFloat(characterSpacing)
        out.writeFloat(lineSpacing)
        out.writeInt(backgroundColor)
        // allCaps is stored as an int, 1 for true and 0 for false. The reading side must decode it
        // the same way and read all fields in this same order.
        out.writeInt(if (allCaps)1 else 0)
    }
}
