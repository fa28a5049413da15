package ixvelio.app.magiccut.screen.removebg.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cutout.CutoutApi
import databinding.ActivityRemovingBackgroundBinding
import ixvelio.app.magiccut.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends the image of the intent's data to the cut-out service while the scan runs, and returns the
 * cut-out as RemovingImageData under "data". Cancel returns nothing.
 */
class RemovingBackgroundActivity : AppCompatActivity() {
    private val binding by lazy { ActivityRemovingBackgroundBinding.inflate(layoutInflater) }
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            // The job is cancelled before the result is set, so a reply arriving after Cancel
            // never reaches setResult and replaces RESULT_CANCELED.
            job?.cancel()
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // With no data there is no image to cut out. The activity closes without setting a result,
        // so the caller gets RESULT_CANCELED.
        val uri = intent.data ?: return finish()
        job = lifecycleScope.launch {
            try {
                val image = withContext(Dispatchers.IO) {
                    // A stream that can't be opened or decoded gives null. That null becomes the
                    // IOException below and the failure message.
                    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                } ?: throw IOException("no image at $uri")
                binding.lottieScanPreview.setImageBitmap(image)
                val data = withContext(Dispatchers.IO) { removeBackground(uri, image) }
                setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
                finish()
            } catch (e: IOException) {
                // Only IOException is handled. The screen stays open with the message, and Cancel
                // is the way out.
                binding.tvMessage.setText(R.string.removing_background_failed)
            }
        }
    }

    private fun removeBackground(uri: Uri, image: Bitmap): RemovingImageData {
        val cutout = CutoutApi.applyMask(image, CutoutApi.requestMask(this, image))
        // The timestamp gives each cut-out its own cache file.
        val file = File(cacheDir, "cutout_${System.currentTimeMillis()}.png")
        file.outputStream().use { cutout.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return RemovingImageData(uri, file.absolutePath, cutout.width, cutout.height)
    }
}
