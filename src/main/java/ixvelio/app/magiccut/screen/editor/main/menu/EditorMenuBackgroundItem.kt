/*
 * Holds a background layer for the editor menu, with an optional color string and optional uri
 * plus the layer properties shared through EditorMenuItem, and writes itself into a Parcel field
 * by field. The write order matches constructor order, so anything reading the Parcel back must
 * read the fields in that same order.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import editormenu.EditorMenuItem
import nk.ParcelCreator
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
) : EditorMenuItem, Parcelable {

    /**
     * Background items are never samples, so this is fixed rather than a constructor argument.
     */
    override val isSample: Boolean
        get() = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(title)
        parcel.writeInt(layerId)
        parcel.writeParcelable(transformInfo, flags)
        // Booleans go into the Parcel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeParcelable(shadow, flags)
        parcel.writeParcelable(outline, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorMenuBackgroundItem> = ParcelCreator(13)
    }
}
