/*
 * Holds one layer's rotation, per-axis scale, normalized center and two width values as an
 * immutable Parcelable. The defaults describe an untransformed layer centered at 0.5, 0.5, with
 * both widths set to -1.
 */
package ixvelio.app.magiccut.screen.editor.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import nk.ParcelCreator

@Keep
data class LayerTransformInfo(
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val aspectWidth: Int = -1,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerTransformInfo> = ParcelCreator(11)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes five floats and then two ints. Any reader must consume them in exactly this order and
     * with these types, or every later field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation)
        out.writeFloat(scaleX)
        out.writeFloat(scaleY)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
        out.writeInt(imageWidth)
        out.writeInt(aspectWidth)
    }
}
