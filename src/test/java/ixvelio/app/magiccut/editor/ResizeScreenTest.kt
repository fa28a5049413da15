package ixvelio.app.magiccut.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResizeScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(): ResizeActivity {
        val layers = File(context.cacheDir, "layers.png")
        layers.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val data = ResizeActivity.ResizeData(
            AspectRatio(100, 100),
            EditorMenuBackgroundItem(color = "#FFFFFFFF", title = "Background", layerId = 1),
            Uri.fromFile(layers),
        )
        val activity = Robolectric.buildActivity(
            ResizeActivity::class.java, Intent(context, ResizeActivity::class.java).putExtra("data", data)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun View.findText(text: String): View? {
        if (this is TextView && this.text == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    private fun resize(ratio: String, mode: Int): ResizeActivity.ResizeResult {
        val activity = open()
        activity.findViewById<View>(R.id.rcv_options)!!.findText(ratio)!!.performClick()
        activity.findViewById<View>(mode)!!.performClick()
        activity.findViewById<View>(R.id.tv_done)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getParcelableExtra("data")!!
    }

    @Test
    fun fillGrowsTheCanvasToTheNewRatioAroundTheOldOne() {
        val result = resize("16:9", R.id.tv_fill)
        assertEquals(ResizeActivity.ResizeResult(AspectRatio(100, 100), AspectRatio(177, 100), "FILL"), result)
    }

    @Test
    fun fitShrinksTheCanvasToTheNewRatioInsideTheOldOne() {
        val result = resize("16:9", R.id.tv_fit)
        assertEquals(ResizeActivity.ResizeResult(AspectRatio(100, 100), AspectRatio(100, 56), "FIT"), result)
    }

    @Test
    fun cancelReturnsNothing() {
        val activity = open()
        activity.findViewById<View>(R.id.rcv_options)!!.findText("9:16")!!.performClick()
        activity.findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent)
    }
}
