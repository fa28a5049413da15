package cutout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ixvelio.app.magiccut.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Client of the cut-out service, whose address is the CUTOUT_SERVICE_URL setting (cutout_service_url by default). */
object CutoutApi {
    /**
     * The preferences file and key from which serviceUrl takes an override of the service address.
     */
    const val PREFS = "snap_edit"
    const val KEY_SERVICE_URL = "CUTOUT_SERVICE_URL"

    /** Sends the image and returns the service's mask: white where the image is kept. */
    fun requestMask(context: Context, image: Bitmap): Bitmap {
        // PNG ignores the quality value and keeps alpha without loss.
        val body = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The base address must end in a slash, because v1/cutout is appended as is.
        val connection = URL(serviceUrl(context) + "v1/cutout").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "image/png")
            connection.outputStream.use { it.write(body) }
            // Any status but 200 counts as a failure, including 201 and 204.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("cut-out service answered ${connection.responseCode}")
            }
            // decodeStream gives null for a body that is not an image.
            return connection.inputStream.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("cut-out service sent no image")
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect()
        }
    }

    /**
     * A stored address takes precedence over the resource default. Mode 0 is MODE_PRIVATE.
     */
    private fun serviceUrl(context: Context) = context.getSharedPreferences(PREFS, 0)
        .getString(KEY_SERVICE_URL, null) ?: context.getString(R.string.cutout_service_url)

    /** The image with the mask's brightness as its alpha. */
    fun applyMask(image: Bitmap, mask: Bitmap): Bitmap {
        val width = image.width
        val height = image.height
        // The mask is scaled to the image's size, so pixels pair up by index below.
        val scaledMask = if (mask.width == width && mask.height == height) mask else Bitmap.createScaledBitmap(mask, width, height, true)
        val pixels = IntArray(width * height)
        val maskPixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)
        scaledMask.getPixels(maskPixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            // Only the red channel is read, which is enough for a grey or white mask. Red 0x80
            // gives alpha 0x80, about half opaque.
            val alpha = (maskPixels[i] shr 16) and 0xff
            // The colour channels are kept; only the alpha byte is replaced.
            pixels[i] = (alpha shl 24) or (pixels[i] and 0xffffff)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
