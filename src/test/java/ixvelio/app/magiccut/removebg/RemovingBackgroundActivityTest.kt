package ixvelio.app.magiccut.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import cutout.CutoutServiceStub
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes bitmaps hold real pixels, which the alpha checks read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemovingBackgroundActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startService() = CutoutServiceStub.start(context)

    @After
    fun stopService() = CutoutServiceStub.stop()

    /** A photo: a flat background with a dark shape at the given place. */
    private fun photo(background: Int, left: Int, top: Int): Uri {
        // 40x30, flat background, with a 10x8 shape whose top-left corner is at (left, top).
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(background)
        for (x in left until left + 10) for (y in top until top + 8) bitmap.setPixel(x, y, Color.rgb(20, 30, 200))
        // Named by left, so each photo in a test gets its own file.
        val file = File(context.cacheDir, "photo_$left.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun remove(uri: Uri): Activity {
        val controller = Robolectric.buildActivity(
            RemovingBackgroundActivity::class.java,
            Intent(context, RemovingBackgroundActivity::class.java).setData(uri),
        ).setup()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds for the activity to finish. It returns either way, and the
        // result assertions report a timeout.
        while (!controller.get().isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return controller.get()
    }

    @Test
    fun removalReturnsCutoutWhoseAlphaFollowsTheImage() {
        // Two backgrounds at two places, so the alpha must follow the image, not a fixed spot or
        // white alone. The second shape covers x 25..34 and y 18..25.
        for ((background, left, top) in listOf(Triple(Color.WHITE, 5, 4), Triple(Color.rgb(240, 200, 10), 25, 18))) {
            val uri = photo(background, left, top)
            val activity = remove(uri)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val data = shadowOf(activity).resultIntent.getParcelableExtra<RemovingImageData>("data")!!
            assertEquals(uri, data.originalUri)
            val cutout = File(data.imagePath).inputStream().use { BitmapFactory.decodeStream(it) }
            assertEquals(40, cutout.width)
            for (x in 0 until 40) for (y in 0 until 30) {
                val inShape = x in left until left + 10 && y in top until top + 8
                // Every pixel is checked: fully opaque exactly on the shape, fully clear
                // elsewhere.
                assertEquals("alpha at $x,$y", if (inShape) 255 else 0, Color.alpha(cutout.getPixel(x, y)))
            }
        }
    }

    @Test
    fun cancelReturnsNothing() {
        // Stopped so no finished removal closes the activity before the cancel tap.
        CutoutServiceStub.stop()
        val controller = Robolectric.buildActivity(
            RemovingBackgroundActivity::class.java,
            Intent(context, RemovingBackgroundActivity::class.java).setData(photo(Color.WHITE, 5, 4)),
        ).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.tv_cancel)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // A cancel returns no intent, so no data reaches the caller.
        assertNull(shadowOf(activity).resultIntent)
    }
}
