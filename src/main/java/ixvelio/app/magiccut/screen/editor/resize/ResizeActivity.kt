package ixvelio.app.magiccut.screen.editor.resize

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import nk.ParcelCreator

/**
 * The canvas resize screen: takes the design (ratio, background, flattened layers) in "data" and
 * returns the chosen ratio and fit or fill in "data".
 */
class ResizeActivity : AppCompatActivity() {

    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val uri: Uri,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            aspectRatio.writeToParcel(out, flags)
            background.writeToParcel(out, flags)
            out.writeParcelable(uri, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeData> = ParcelCreator(17)
        }
    }

    /**
     * A resize from originalRatio to targetRatio; scaleMode is "FIT" or "FILL".
     */
    data class ResizeResult(
        @JvmField val originalRatio: AspectRatio,
        @JvmField val targetRatio: AspectRatio,
        @JvmField val scaleMode: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            originalRatio.writeToParcel(out, flags)
            targetRatio.writeToParcel(out, flags)
            out.writeString(scaleMode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeResult> = ParcelCreator(18)
        }
    }
}
