package ixvelio.app.magiccut.menus

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.layer.TextLayerView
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
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The layer menus and the text dialog as a user reaches them in the running editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorMenusFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    private val photo = File(context.cacheDir, "p.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path
    private val template = Template(
        id = "t", aspectRatio = AspectRatio(100, 100), background = Background(color = "#FFFFFFFF"),
        concepts = listOf(
            Concept(id = "a", label = "Photo", image = Image("file://$photo", "bitmap", 40, 20), position = Position(sclX = 1f, sclY = 1f, center = Position.Center(0.3f, 0.3f))),
            Concept(id = "c", text = Text("Hello", 30, 10, Font("regular", "Inter"), 20f, null, "#FFFF0000", 0f, 1f), position = Position(center = Position.Center(0.5f, 0.8f))),
        ),
    )
    private val activity = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(context, LayerEditorActivity::class.java).putExtra("data", template)).setup().get()
    private val b get() = activity.binding

    init {
        // Waits until both layers exist and the photo is laid out with its bitmap, so taps and
        // menus act on real views.
        settle { activity.getLayerItems().size == 2 && wrapper("Photo").mainView.width > 0 && wrapper("Photo").bitmap != null }
    }

    private fun settle(done: (() -> Boolean)? = null) {
        // With a condition it gives up after 5 s and returns without failing; the asserts that
        // follow catch that. Without one it runs about 100 ms. Each round advances the looper
        // clock by 100 ms.
        val deadline = System.currentTimeMillis() + (if (done == null) 100 else 5_000)
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        } while (done?.invoke() != true && System.currentTimeMillis() < deadline)
    }

    private fun item(title: String) = activity.getLayerItems().first { it.title == title }
    /**
     * Layer views use their layerId as view id.
     */
    private fun wrapper(title: String) = b.layerPreview.findViewById<LayerWrapper>(item(title).layerId)!!
    private fun click(view: View) = view.performClick().also { settle() }
    /**
     * Only attached rows are searched; first() throws when no visible row has the title.
     */
    private fun row(title: String): View = b.menuMain.binding.rcvLayer.let { list ->
        (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.title)!!.text == title }
    }
    /**
     * index is the child position in the colour row: 1 gives black and 3 gives #F44336 in these
     * tests.
     */
    private fun colour(menu: View, index: Int) = click(menu.findViewById<RecyclerView>(R.id.rv_color)!!.getChildAt(index))
    private fun undo() = click(b.undo)

    /**
     * Taps go to the shared touch_view at the centre of the layer's main view. Two taps 100 ms
     * apart of looper time make the double tap used below.
     */
    private fun tap(title: String, times: Int = 1) {
        val main = wrapper(title).mainView
        val touch = b.layerPreview.findViewById<View>(R.id.touch_view)!!
        repeat(times) {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // DOWN and UP share one timestamp.
                touch.dispatchTouchEvent(MotionEvent.obtain(time, time, action, main.x + main.width / 2f, main.y + main.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        settle()
    }

    @Test
    fun imageMenuLocksDuplicatesAndDeletesTheTappedLayer() {
        click(row("Photo"))
        assertTrue(b.menuImage.isVisible)
        assertEquals(item("Photo").layerId, b.layerPreview.selectedLayerId)
        click(b.menuImage.binding.optionLock)
        assertTrue(item("Photo").isLocked)
        assertFalse(wrapper("Photo").isEnabled)
        assertTrue(b.menuImage.binding.optionLock.isSelected)

        click(b.menuImage.binding.optionDuplicate)
        // Duplicate adds a second "Photo", and one undo removes it.
        assertEquals(2, activity.getLayerItems().count { it.title == "Photo" })
        undo()
        assertEquals(1, activity.getLayerItems().count { it.title == "Photo" })

        click(row("Photo"))
        click(b.menuImage.binding.optionDelete)
        assertEquals(listOf("Hello"), activity.getLayerItems().map { it.title })
        // Deleting the layer returns to the main menu.
        assertTrue(b.menuMain.isVisible)
    }

    @Test
    fun textMenuColourRowRecoloursTheTappedTextUndoably() {
        tap("Hello")
        assertTrue(b.menuText.isVisible)
        // Both the list item and the layer view take the new colour.
        colour(b.menuText, 1)
        assertEquals(Color.BLACK, (item("Hello") as EditorMenuTextItem).textItem.textColor)
        assertEquals(Color.BLACK, (wrapper("Hello") as TextLayerView).item.textItem.textColor)
        undo()
        assertEquals(Color.RED, (wrapper("Hello") as TextLayerView).item.textItem.textColor)
        click(b.menuText.binding.btnDone)
        assertTrue(b.menuMain.isVisible)
    }

    @Test
    fun backgroundMenuColourRowSetsTheBackground() {
        val list = b.menuMain.binding.rcvLayer
        // The background is always the last row.
        click(list.getChildAt(list.childCount - 1))
        assertTrue(b.menuBackground.isVisible)
        colour(b.menuBackground, 3)
        assertEquals("#F44336", activity.getLayerController().backgroundItem.color)
        val pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Drawing the background view into a 1 x 1 bitmap reads the colour actually painted.
        b.layerPreview.findViewById<View>(b.layerPreview.getBackgroundId())!!.draw(android.graphics.Canvas(pixel))
        assertEquals(Color.parseColor("#F44336"), pixel.getPixel(0, 0))
    }

    @Test
    fun outlineAndShadowSubMenusDrawThemOnTheLayer() {
        click(row("Photo"))
        click(b.menuImage.binding.btnOutline)
        assertTrue(b.subMenuOutline.isVisible)
        settle { wrapper("Photo").outlineView.bitmap != null }
        assertEquals(LayerOutline.Default, wrapper("Photo").outline)
        assertNotNull(wrapper("Photo").outlineView.bitmap)
        click(b.subMenuOutline.binding.viewTop.btnDone)

        click(b.menuImage.binding.btnShadow)
        assertTrue(b.subMenuShadow.isVisible)
        click(b.subMenuShadow.binding.icShadowRight)
        settle { wrapper("Photo").shadowView.bitmap != null }
        // Intensity is copied across so only the other shadow fields are compared.
        assertEquals(LayerShadow.Right, wrapper("Photo").shadow.copy(intensity = LayerShadow.Right.intensity))
        assertNotNull(wrapper("Photo").shadowView.bitmap)
        assertEquals(wrapper("Photo").shadow, item("Photo").shadow)

        undo()
        // Undo restores the shadow the layer had before Right was tapped.
        assertEquals(LayerShadow.BelowRight, wrapper("Photo").shadow)
    }

    @Test
    fun transformSubMenuFlipsAndTurnsTheLayer() {
        click(row("Photo"))
        click(b.menuImage.binding.optionTransform)
        assertTrue(b.subMenuTransform.isVisible)
        val before = wrapper("Photo").transformInfo
        click(b.subMenuTransform.binding.transformFlipHorizontal)
        click(b.subMenuTransform.binding.transform90)
        // Flip negates scaleX, and the 90 button adds 90 degrees.
        assertEquals(-before.scaleX, wrapper("Photo").transformInfo.scaleX)
        assertEquals(before.rotation + 90f, wrapper("Photo").transformInfo.rotation)
        // The switch in the sub menu's top bar locks the layer.
        click(b.subMenuTransform.binding.viewTop.switchOnOff)
        assertTrue(item("Photo").isLocked)
    }

    @Test
    fun layerListEyeHidesAndLockLocksUndoably() {
        click(row("Photo").findViewById(R.id.ic_eye)!!)
        assertFalse(wrapper("Photo").isVisible)
        assertFalse(item("Photo").isShow)
        click(row("Photo").findViewById(R.id.ic_lock)!!)
        assertTrue(item("Photo").isLocked)
        assertTrue(row("Photo").findViewById<View>(R.id.ic_lock)!!.isSelected)
        // Undo reverts only the last action, the lock; the layer stays hidden.
        undo()
        assertFalse(item("Photo").isLocked)
        assertTrue(wrapper("Photo").isEnabled)
    }

    /**
     * Null once the dialog has been dismissed.
     */
    private fun addTextDialog() = activity.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().singleOrNull()

    @Test
    fun addTextButtonAddsATextLayerInThePickedStyle() {
        click(b.menuMain.binding.btnAddText)
        val dialog = addTextDialog()!!
        dialog.binding.rcvStylesShort.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.editText.setText("World")
        dialog.binding.sliderTextSize.value = 40f
        click(dialog.binding.tvDone)
        assertNull(addTextDialog())
        val added = item("World") as EditorMenuTextItem
        assertEquals("serif", added.textItem.id)
        assertEquals(40f, added.textItem.textSize)
        assertEquals("World", (b.layerPreview.findViewById<View>(added.layerId) as TextLayerView).item.textItem.text)
        // The new text layer comes up selected, with the text menu.
        assertTrue(b.menuText.isVisible)
    }

    @Test
    fun anEmptyTextLeavesTheImageUnderItSelectable() {
        click(b.menuMain.binding.btnAddText)
        addTextDialog()!!.editText.setText("")
        click(addTextDialog()!!.binding.tvDone)
        // The empty text layer is no taller than the photo, so a tap at the photo's centre selects
        // the photo.
        assertTrue(wrapper("").mainView.height <= wrapper("Photo").mainView.height)
        tap("Photo")
        assertEquals(item("Photo").layerId, b.layerPreview.selectedLayerId)
    }

    @Test
    fun doubleTapEditsTheTextLayerUndoably() {
        // A double tap opens the dialog holding the layer's current text.
        tap("Hello", times = 2)
        val dialog = addTextDialog()!!
        assertEquals("Hello", dialog.editText.text.toString())
        dialog.editText.setText("Bye")
        click(dialog.binding.tvDone)
        // The edited layer's title becomes "Bye"; undo brings back "Hello".
        assertEquals(setOf("Photo", "Bye"), activity.getLayerItems().map { it.title }.toSet())
        undo()
        assertEquals("Hello", (wrapper("Hello") as TextLayerView).item.textItem.text)
    }

    /**
     * Reads ItemTouchHelper's private mCallback by reflection to reach each helper's callback,
     * then picks the one whose class name contains kind.
     */
    private fun touchHelper(kind: String) = b.menuMain.binding.rcvLayer.let { list ->
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        (0 until list.itemDecorationCount).map { callback.get(list.getItemDecorationAt(it)) as ItemTouchHelper.Callback }.first { kind in it.javaClass.name }
    }
    private fun holder(title: String) = b.menuMain.binding.rcvLayer.getChildViewHolder(row(title))
    /**
     * Leaves out the last adapter item, the background row; every other row must have a holder.
     */
    private fun rowTitles() = b.menuMain.binding.rcvLayer.let { list ->
        (0 until list.adapter!!.itemCount - 1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title)!!.text.toString() }
    }
    /** Titles from the top of the preview down. */
    private fun previewOrder() = activity.getLayerItems().sortedByDescending { (wrapper(it.title).parent as ViewGroup).indexOfChild(wrapper(it.title)) }.map { it.title }

    @Test
    fun layerListDragReordersAndSwipeDeletesUndoably() {
        val list = b.menuMain.binding.rcvLayer
        val titles = activity.getLayerItems().map { it.title }
        assertEquals(titles, previewOrder())
        val drag = touchHelper("Drag")
        val moving = holder(titles[1])
        // Movement flags pack swipe directions in bits 8 to 15 and drag directions in bits 16 to
        // 23, so a non-zero shift by 16 means the row can be dragged.
        assertTrue(drag.getMovementFlags(list, moving) shr 16 != 0)
        // Drives the callback the way ItemTouchHelper would: select, move onto the top row,
        // release, then clear. With two layers, this swaps them.
        drag.onSelectedChanged(moving, ItemTouchHelper.ACTION_STATE_DRAG)
        drag.onMove(list, moving, holder(titles[0]))
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        drag.clearView(list, moving)
        settle()
        assertEquals(titles.reversed(), activity.getLayerItems().map { it.title })
        assertEquals(titles.reversed(), rowTitles())
        assertEquals(titles.reversed(), previewOrder())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val swipe = touchHelper("Swipe")
        // Position 2 is the background row, which has no flags and cannot be swiped.
        assertEquals(0, swipe.getMovementFlags(list, list.findViewHolderForAdapterPosition(2)!!))
        assertTrue(swipe.getMovementFlags(list, holder("Photo")) shr 8 and 0xFF != 0)
        // Calling onSwiped directly deletes the layer, as a finished swipe would.
        swipe.onSwiped(holder("Photo"), ItemTouchHelper.LEFT)
        settle()
        assertEquals(listOf("Hello"), activity.getLayerItems().map { it.title })
        assertEquals(listOf("Hello"), rowTitles())
        // One undo puts the swiped layer back in its reordered place.
        undo()
        assertEquals(titles.reversed(), activity.getLayerItems().map { it.title })
        assertEquals(titles.reversed(), rowTitles())
        assertEquals(titles.reversed(), previewOrder())
    }

    @Test
    fun textMenuStyleAndAlignmentReopenTheDialogOnTheLayerUndoably() {
        tap("Hello")
        val before = (item("Hello") as EditorMenuTextItem).textItem
        // The style option opens the dialog on the style list, holding the layer's text.
        click(b.menuText.binding.optionStyle)
        var dialog = addTextDialog()!!
        assertEquals("Hello", dialog.editText.text.toString())
        assertTrue(dialog.binding.llBottomList.isVisible)
        dialog.binding.rcvStyles.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        click(dialog.binding.tvDone)
        assertEquals("serif", (wrapper("Hello") as TextLayerView).item.textItem.id)

        click(b.menuText.binding.optionAlignment)
        dialog = addTextDialog()!!
        assertEquals("Hello", dialog.editText.text.toString())
        click(dialog.binding.gravityEnd)
        click(dialog.binding.tvDone)
        // Only the horizontal bits are compared, since gravity can carry vertical bits as well.
        assertEquals(Gravity.END, (wrapper("Hello") as TextLayerView).item.textItem.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        // Each Done in the dialog is one undo step: the first undo restores the alignment, the
        // second the style.
        undo()
        assertEquals(before.gravity, (wrapper("Hello") as TextLayerView).item.textItem.gravity)
        undo()
        assertEquals(before, (item("Hello") as EditorMenuTextItem).textItem)
        assertEquals(before.id, (wrapper("Hello") as TextLayerView).item.textItem.id)
    }
}
