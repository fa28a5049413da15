package ixvelio.app.magiccut.editor

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The layer list's Resize opens the resize screen; its answer resizes the canvas and moves the layers. */
@RunWith(RobolectricTestRunner::class)
class ResizeScreenTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for the first TextView showing exactly this text.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    // A 1:1 design with one photo at (0.75, 0.25), twice its size; the screen gets the editor's own
    // Intent, and its answer goes back the way the editor asked for it.
    private fun resize(vararg clicks: Pair<String?, Int>): Pair<LayerEditorActivity, Int> {
        val photo = File(context.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val template = Template(
            id = "t", aspectRatio = AspectRatio(100, 100), background = Background(color = "#FFFFFFFF"),
            concepts = listOf(Concept(id = "a", label = "A", image = Image(photo.path, "bitmap", 20, 20),
                position = Position(sclX = 2f, sclY = 2f, center = Position.Center(0.75f, 0.25f)))),
        )
        val editor = Robolectric.buildActivity(
            LayerEditorActivity::class.java, Intent(context, LayerEditorActivity::class.java).putExtra("data", template),
        ).setup().get()
        // The editor loads its layers after setup, so this waits for the one photo layer.
        settle { editor.getLayerItems().size == 1 }
        editor.findViewById<View>(R.id.btn_resize)!!.performClick()
        // The editor may start the resize screen from a posted step, so this waits until it has.
        settle { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val started = shadowOf(editor).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ResizeActivity::class.java, started.intent).setup().get()
        // A pair with a label clicks the child of that view showing the label, such as an option
        // in a list. Without a label it clicks the view itself.
        for ((ratio, id) in clicks) (ratio?.let { screen.findViewById<View>(id)!!.findText(it) } ?: screen.findViewById(id))!!.performClick()
        // Robolectric does not pass results between activities built apart, so the screen's result
        // is handed to the editor here.
        shadowOf(editor).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
        // The layer id is the one the editor gave the layer, read back from its list.
        return editor to editor.getLayerItems().single().layerId
    }

    private fun assertLayer(editor: LayerEditorActivity, id: Int, ratio: AspectRatio, centerX: Float, centerY: Float, scale: Float) {
        assertEquals(ratio, editor.aspectRatio)
        val info = editor.getLayerPreview().getLayerTransformInfo(id)!!
        // Values are rounded to three decimals so the floats compare exactly in one list.
        assertEquals(listOf(centerX, centerY, scale, scale), listOf(info.centerX, info.centerY, info.scaleX, info.scaleY).map { Math.round(it * 1000) / 1000f })
    }

    @Test
    fun fillGrowsTheCanvasAroundTheDesignAndUndoRestoresIt() {
        val (editor, id) = resize("16:9" to R.id.rcv_options, null to R.id.tv_fill, null to R.id.tv_done)
        // The old square is the middle 100 of 177 units: the photo keeps its size and place in it.
        assertLayer(editor, id, AspectRatio(177, 100), 0.641f, 0.25f, 1.13f)
        // Undo brings back both the square canvas and the layer's old place and scale. Redo
        // applies the resize again.
        editor.findViewById<View>(R.id.undo)!!.performClick()
        settle()
        assertLayer(editor, id, AspectRatio(100, 100), 0.75f, 0.25f, 2f)
        editor.findViewById<View>(R.id.redo)!!.performClick()
        settle()
        assertLayer(editor, id, AspectRatio(177, 100), 0.641f, 0.25f, 1.13f)
    }

    @Test
    fun fitCutsTheCanvasOutOfTheDesign() {
        val (editor, id) = resize("16:9" to R.id.rcv_options, null to R.id.tv_fit, null to R.id.tv_done)
        // The new canvas is the middle 56 of the square's 100 rows: the photo keeps its size, higher up.
        assertLayer(editor, id, AspectRatio(100, 56), 0.75f, 0.054f, 2f)
    }

    @Test
    fun cancelChangesNothing() {
        val (editor, id) = resize("9:16" to R.id.rcv_options, null to R.id.tv_cancel)
        assertLayer(editor, id, AspectRatio(100, 100), 0.75f, 0.25f, 2f)
        // Cancel leaves no step in the history, so undo stays disabled.
        assertFalse(editor.findViewById<View>(R.id.undo)!!.isEnabled)
    }
}
