/*
 * Describes a template image by path, type and pixel size, and builds a display path sized through
 * ImageOptimizer.
 */
package ixvelio.app.magiccut.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kh.UrlUtils
import nk.ImageOptimizer
import nk.ParcelCreator

@Keep
data class Image(
    @SerializedName("path") private val path: String?,
    @SerializedName("type") val type: String? = "bitmap",
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ParcelCreator(6)
    }

    /**
     * Height is scaled to keep the aspect ratio: width 1000, height 500 and maxSize 250 give scale
     * 0.25 and a call with 250 and 125. toInt drops any fraction, and the default maxSize keeps
     * the original size.
     */
    fun getOptimizePath(maxSize: Int = width): String? {
        val uri = path ?: return null

        // URLs and local app-data paths are returned unchanged
        if (UrlUtils.isUrl(uri)) {
            return uri
        }

        if (uri.startsWith("/data/user")) {
            return uri
        }

        val scale = maxSize / width.toFloat()
        val adjustedHeight = scale * height
        return ImageOptimizer.optimize(maxSize, adjustedHeight.toInt(), uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(type)
        out.writeInt(width)
        out.writeInt(height)
    }
}
