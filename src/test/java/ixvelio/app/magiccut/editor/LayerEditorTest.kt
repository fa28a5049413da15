package ixvelio.app.magiccut.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.dialog.CommonDialog
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Font
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.layer.LayerWrapper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayerEditorTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun photo(name: String, width: Int, height: Int): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    private val template = Template(
        id = "t",
        aspectRatio = AspectRatio(100, 100),
        background = Background(color = "#FFFFFFFF"),
        concepts = listOf(
            Concept(id = "a", label = "Left", image = Image(photo("a.png", 40, 20), "bitmap", 40, 20),
                position = Position(rotation360 = 15f, sclX = 1f, sclY = 1f, center = Position.Center(0.25f, 0.5f))),
            Concept(id = "b", label = "Right", image = Image(photo("b.png", 20, 20), "bitmap", 20, 20),
                position = Position(sclX = -2f, sclY = 2f, center = Position.Center(0.75f, 0.25f)), isReplaceable = true),
            Concept(id = "c", text = Text("Hello", 30, 10, Font("regular", "Inter"), 20f, null, "#FF000000", 0f, 1f),
                position = Position(rotation360 = -30f, center = Position.Center(0.5f, 0.8f))),
        ),
    )

    private fun settle(done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): LayerEditorActivity {
        val activity = Robolectric.buildActivity(
            LayerEditorActivity::class.java,
            Intent(context, LayerEditorActivity::class.java).putExtra("data", template),
        ).setup().get()
        settle { activity.getLayerItems().size == 3 }
        return activity
    }

    @Test
    fun templateConceptsBecomeLayersAtTheirTransforms() {
        val activity = open()
        val items = activity.getLayerItems()
        assertEquals(listOf("Hello", "Right", "Left"), items.map { it.title })
        val left = items.first { it.title == "Left" } as EditorMenuImageItem
        val right = items.first { it.title == "Right" } as EditorMenuImageItem
        val text = items.first { it is EditorMenuTextItem }
        assertEquals(15f, activity.getLayerPreview().getLayerTransformInfo(left.layerId)!!.rotation)
        assertEquals(0.25f, activity.getLayerPreview().getLayerTransformInfo(left.layerId)!!.centerX)
        assertEquals(-2f, activity.getLayerPreview().getLayerTransformInfo(right.layerId)!!.scaleX)
        assertTrue(right.isSample)
        assertEquals(-30f, activity.getLayerPreview().getLayerTransformInfo(text.layerId)!!.rotation)
        assertTrue(activity.getLayerPreview().findViewById<View>(text.layerId) is LayerWrapper)
        // Loading a template is no step of its own: nothing to undo yet.
        assertFalse(activity.findViewById<View>(R.id.undo)!!.isEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageGivenAsPlainPathIsLoaded() {
        val activity = open()
        // The "Left" image is a plain absolute path, no scheme.
        val left = activity.getLayerPreview().findViewById<LayerWrapper>(activity.getLayerItems().first { it.title == "Left" }.layerId)!!
        settle { left.bitmap != null }
        assertNotNull(left.bitmap)
    }

    private fun drag(activity: LayerEditorActivity, layerId: Int, dx: Float) {
        val main = activity.getLayerPreview().findViewById<LayerWrapper>(layerId)!!.mainView
        val x = main.x + main.width / 2f
        val y = main.y + main.height / 2f
        val touch = activity.getLayerPreview().findViewById<View>(R.id.touch_view)!!
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx / 2, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            touch.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, y, 0))
        }
        settle()
    }

    @Test
    fun backWithChangesAsksAndLeavesOnYes() {
        val activity = open()
        val left = activity.getLayerItems().first { it.title == "Left" }
        settle { activity.getLayerPreview().findViewById<LayerWrapper>(left.layerId)!!.mainView.width > 0 }
        drag(activity, left.layerId, 30f)
        activity.onBackPressed()
        settle()
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirm") as CommonDialog
        dialog.requireView().findViewById<View>(R.id.vPrimary)!!.performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
