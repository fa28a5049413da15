package ixvelio.app.magiccut.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cutout.CutoutApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The crop screen: the cut-out of the image and mask files, and the crop of the chosen ratio. */
class CropViewModel : ViewModel() {
    val ratio = MutableStateFlow(CropRatio.ALL.first())
    val cutout = MutableStateFlow<Bitmap?>(null)
    val preview = MutableStateFlow<Bitmap?>(null)

    fun load(bitmapPath: String, maskPath: String) {
        // Loads once per view model. Later calls, even with other paths, are ignored.
        if (cutout.value != null) return
        viewModelScope.launch {
            // Decoding runs on the IO dispatcher, while the result is assigned back in
            // viewModelScope.
            cutout.value = withContext(Dispatchers.IO) {
                val image = File(bitmapPath).inputStream().use { BitmapFactory.decodeStream(it) }
                val mask = File(maskPath).inputStream().use { BitmapFactory.decodeStream(it) }
                CutoutApi.applyMask(image, mask)
            }
            // Only after cutout is set, since updatePreview returns early without it.
            updatePreview()
        }
    }

    fun select(cropRatio: CropRatio) {
        ratio.value = cropRatio
        updatePreview()
    }

    /**
     * Null until the cut-out has loaded.
     */
    fun cropRect(): Rect? = cutout.value?.let { ratio.value.rectIn(it.width, it.height) }

    private fun updatePreview() {
        val source = cutout.value ?: return
        val rect = ratio.value.rectIn(source.width, source.height)
        // rectIn always returns a rect inside the source, so the sub-bitmap stays in bounds.
        preview.value = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
    }
}
