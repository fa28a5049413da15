package ixvelio.app.magiccut.editor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.dialog.CommonDialog
import app.insertlayer.InsertLayerFragment
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Font
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LayerEditorTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Writes a solid red PNG of the given size to the cache and returns its plain path.
     */
    private fun photo(name: String, width: Int, height: Int): String {
        val file = File(context.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.path
    }

    /**
     * One rotated image, one mirrored and replaceable image, and one rotated text, so each
     * transform kind is checked.
     */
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

    private fun open(): LayerEditorActivity {
        val activity = Robolectric.buildActivity(
            LayerEditorActivity::class.java,
            Intent(context, LayerEditorActivity::class.java).putExtra("data", template),
        ).setup().get()
        // Layers load asynchronously, so this waits until all three concepts show as items.
        settle { activity.getLayerItems().size == 3 }
        return activity
    }

    @Test
    fun templateConceptsBecomeLayersAtTheirTransforms() {
        val activity = open()
        val items = activity.getLayerItems()
        // Items run top first, so the last concept comes first.
        assertEquals(listOf("Hello", "Right", "Left"), items.map { it.title })
        val left = items.first { it.title == "Left" } as EditorMenuImageItem
        val right = items.first { it.title == "Right" } as EditorMenuImageItem
        val text = items.first { it is EditorMenuTextItem }
        assertEquals(15f, activity.getLayerPreview().getLayerTransformInfo(left.layerId)!!.rotation)
        assertEquals(0.25f, activity.getLayerPreview().getLayerTransformInfo(left.layerId)!!.centerX)
        // The negative sclX mirrors the layer and is kept as given.
        assertEquals(-2f, activity.getLayerPreview().getLayerTransformInfo(right.layerId)!!.scaleX)
        // isReplaceable in the template becomes isSample on the item.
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

    // Tests drag Right: Left lies under the text (1 px wide, scaled up: legacy graphics measure no glyphs).
    private fun drag(activity: LayerEditorActivity, layerId: Int, dx: Float) {
        val main = activity.getLayerPreview().findViewById<LayerWrapper>(layerId)!!.mainView
        // The drag starts at the image's centre.
        val x = main.x + main.width / 2f
        val y = main.y + main.height / 2f
        val touch = activity.getLayerPreview().findViewById<View>(R.id.touch_view)!!
        val time = SystemClock.uptimeMillis()
        // Down, two moves and up, all with the same event time; a dx of 0 makes a tap.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx / 2, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            touch.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, y, 0))
        }
        settle()
    }

    @Test
    fun backWithChangesAsksAndLeavesOnYes() {
        val activity = open()
        val layer = activity.getLayerItems().first { it.title == "Right" }
        // Waits for a measured image so the drag lands on it.
        settle { activity.getLayerPreview().findViewById<LayerWrapper>(layer.layerId)!!.mainView.width > 0 }
        drag(activity, layer.layerId, 30f)
        activity.onBackPressed()
        settle()
        // After a change, back opens the confirm dialog instead of finishing.
        assertFalse(activity.isFinishing)
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirm") as CommonDialog
        dialog.requireView().findViewById<View>(R.id.vPrimary)!!.performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moveIsUndoneAndRedoneByTheButtons() {
        val activity = open()
        val (undo, redo) = listOf(R.id.undo, R.id.redo).map { activity.findViewById<View>(it)!! }
        // With an empty history these clicks must change nothing and leave both buttons disabled.
        undo.performClick()
        redo.performClick()
        assertFalse(undo.isEnabled || redo.isEnabled)
        val layer = activity.getLayerItems().first { it.title == "Right" }.layerId
        val preview = activity.getLayerPreview()
        settle { preview.findViewById<LayerWrapper>(layer)!!.mainView.width > 0 }
        val before = preview.getLayerTransformInfo(layer)!!
        drag(activity, layer, 30f)
        val after = preview.getLayerTransformInfo(layer)!!
        assertNotEquals(before.centerX, after.centerX)
        assertTrue(undo.isEnabled && !redo.isEnabled)
        undo.performClick()
        settle()
        // The whole transform is compared, so undo must restore every field.
        assertEquals(before, preview.getLayerTransformInfo(layer))
        assertTrue(!undo.isEnabled && redo.isEnabled)
        redo.performClick()
        settle()
        assertEquals(after, preview.getLayerTransformInfo(layer))
        assertTrue(undo.isEnabled && !redo.isEnabled)
    }

    /**
     * Layer views in the container's order, bottom first.
     */
    private fun layers(activity: LayerEditorActivity) = activity.getLayerPreview().findViewById<ViewGroup>(R.id.layer_container)!!
        .let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<LayerWrapper>().map { it.id } }

    // Selects the layer and clicks its floating button (option 0) or that row of the "more" popup.
    private fun more(activity: LayerEditorActivity, layerId: Int, option: Int, button: Int = R.id.menu_more) {
        activity.selectLayer(layerId, false)
        // Idles past work posted by the selection before clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.getLayerPreview().findViewById<View>(button)!!.performClick()
        // Any option other than 0 is a row of the latest popup window.
        if (option != 0) shadowOf(context).latestPopupWindow.contentView.findViewById<View>(option)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun moreMenuDuplicatesAndDeletesTheLayer() {
        val activity = open()
        val preview = activity.getLayerPreview()
        val right = activity.getLayerItems().first { it.title == "Right" }.layerId
        more(activity, right, R.id.tv_duplicate)
        // The copy goes on top of the list.
        assertEquals(listOf("Right", "Hello", "Right", "Left"), activity.getLayerItems().map { it.title })
        assertEquals(4, layers(activity).size)
        val copy = activity.getLayerItems().first().layerId
        // The copy sits 0.05 to the right of the original's centerX.
        assertEquals(preview.getLayerTransformInfo(right)!!.centerX + 0.05f, preview.getLayerTransformInfo(copy)!!.centerX, 0.001f)
        more(activity, right, R.id.tv_delete)
        // Deleting the original leaves the copy on top.
        assertEquals(copy, activity.getLayerItems().first().layerId)
        assertEquals(listOf("Right", "Hello", "Left"), activity.getLayerItems().map { it.title })
        assertEquals(null, preview.getLayerTransformInfo(right))
        assertEquals(3, layers(activity).size)
    }

    @Test
    fun moreMenuLocksAndReordersTheLayer() {
        val activity = open()
        val right = activity.getLayerItems().first { it.title == "Right" }.layerId
        more(activity, right, R.id.tv_lock)
        assertTrue(activity.findLayerById(right)!!.isLocked)
        assertFalse(activity.getLayerPreview().findViewById<View>(right)!!.isEnabled)
        more(activity, right, R.id.tv_bring_back)
        assertEquals(listOf("Hello", "Left", "Right"), activity.getLayerItems().map { it.title })
        // The list is top first and the container bottom first, hence the reversal.
        assertEquals(activity.getLayerItems().map { it.layerId }.reversed(), layers(activity))
        more(activity, right, R.id.tv_bring_front)
        assertEquals(listOf("Right", "Hello", "Left"), activity.getLayerItems().map { it.title })
        assertEquals(activity.getLayerItems().map { it.layerId }.reversed(), layers(activity))
        more(activity, right, R.id.tv_lock)
        assertTrue(activity.getLayerPreview().findViewById<View>(right)!!.isEnabled)
    }

    @Test
    fun doubleTapReplacesAnImageAndTheFloatingButtonsEditAndDelete() {
        // Photos already allowed: the sheet's gallery asks nothing (a pending Dexter request would outlive the test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val activity = open()
        val (right, text) = listOf("Right", "Hello").map { t -> activity.getLayerItems().first { it.title == t }.layerId }
        settle { activity.getLayerPreview().findViewById<LayerWrapper>(right)!!.mainView.width > 0 }
        // Two taps 100 ms apart count as a double tap and open the insert sheet.
        drag(activity, right, 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        drag(activity, right, 0f)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InsertLayerFragment>().single()
        // KEY_NEW_LAYER false means the sheet replaces the tapped image rather than adding a
        // layer.
        assertFalse(sheet.requireArguments().getBoolean("KEY_NEW_LAYER"))
        sheet.dismiss()
        more(activity, text, 0, R.id.menu_edit)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        assertEquals("Hello", dialog.editText.text.toString())
        dialog.dismiss()
        // The floating delete button removes the layer without the popup.
        more(activity, right, 0, R.id.menu_delete)
        assertEquals(listOf("Hello", "Left"), activity.getLayerItems().map { it.title })
        assertEquals(2, layers(activity).size)
    }
}
