package ixvelio.app.magiccut.menus

import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import editormenu.EditorMenuItem
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LayerMenusTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh activity to host its
     * view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Layer ids 3, 4 and 1 tell the three items apart in the assertions below.
     */
    private val image = EditorMenuImageItem(uri = Uri.parse("file:///sdcard/a.png"), title = "Photo", layerId = 3)
    private val text = EditorMenuTextItem(
        textItem = TextItem(id = "t", text = "Hello", textColor = Color.WHITE, font = 0),
        title = "Hello", layerId = 4,
    )
    private val background = EditorMenuBackgroundItem(color = "#FFFFFF", title = "Background", layerId = 1)

    /**
     * A fixed height gives the RecyclerViews room to lay out rows, so getChildAt finds them;
     * idling runs the layout posted by setContentView.
     */
    private fun <T : View> show(view: T): T {
        activity.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1600))
        idle()
        return view
    }

    /**
     * Runs every task queued on the main looper so far; posted work only happens when this is
     * called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fails the test at once if the menu has no colour row.
     */
    private fun colorRow(root: View): RecyclerView = root.findViewById<RecyclerView>(R.id.rv_color)!!

    @Test
    fun imageMenuHandsPressedOptionAndItemToCallback() {
        val menu = show(EditorMenuImageView(activity, null))
        val pressed = mutableListOf<Pair<View, EditorMenuItem>>()
        // The callback takes untyped arguments; a press that hands over anything else throws and
        // fails the test.
        menu.callback = { view: Any?, item: Any? -> pressed.add(view as View to item as EditorMenuItem) }
        // A locked, shadowed copy should select the lock and shadow buttons and leave outline
        // unselected.
        menu.setItem(image.copy(isLocked = true, shadow = LayerShadow.Below))
        assertEquals("Photo", menu.binding.title.text.toString())
        assertTrue(menu.binding.optionLock.isSelected)
        assertTrue(menu.binding.btnShadow.isSelected)
        assertFalse(menu.binding.btnOutline.isSelected)

        menu.binding.optionDuplicate.performClick()
        menu.binding.btnReplace.performClick()
        // Presses reach the callback in order, each with the pressed view and the item that was
        // set.
        assertEquals(listOf(R.id.option_duplicate, R.id.btn_replace), pressed.map { it.first.id })
        assertEquals(3, pressed[0].second.layerId)

        var done = false
        menu.setDoneClickListener { done = true }
        menu.binding.btnDone.performClick()
        assertTrue(done)
    }

    @Test
    fun textMenuShowsStyleAndReportsPickedColour() {
        val menu = show(EditorMenuTextView(activity, null))
        val colours = mutableListOf<Pair<Any?, Any?>>()
        menu.colorCallback = { item: Any?, colour: Any? -> colours.add(item to colour) }
        val options = mutableListOf<Int>()
        menu.callback = { view: Any?, _: Any? -> options.add((view as View).id) }
        menu.setItem(text)
        // The colour row fills after setItem; idling lets its swatches lay out before they are
        // clicked.
        idle()
        // White text is previewed in light gray.
        assertEquals(Color.parseColor("#CCCCCC"), (menu.binding.preview as TextView).currentTextColor)

        colorRow(menu).getChildAt(0).performClick() // white: the text's own colour, nothing to do
        colorRow(menu).getChildAt(1).performClick()
        // Only the second swatch reports, with the item and the picked colour as a hex string.
        assertEquals(listOf<Pair<Any?, Any?>>(text to "#000000"), colours)

        menu.binding.optionEditText.performClick()
        menu.binding.btnReset.performClick()
        assertEquals(listOf(R.id.option_edit_text, R.id.btn_reset), options)
    }

    @Test
    fun backgroundMenuTurnsPickedColourIntoColourBackground() {
        val menu = show(EditorMenuBackgroundView(activity, null))
        var replaced: EditorMenuBackgroundItem? = null
        menu.replaceColorCallback = { item: Any? -> replaced = item as EditorMenuBackgroundItem; Unit }
        // The layer starts as an image background (uri set, no colour).
        menu.setItem(background.copy(color = null, uri = Uri.parse("file:///sdcard/bg.png")))
        idle()
        // Picking a swatch must give a colour background with the uri cleared and the same layer
        // id.
        colorRow(menu).getChildAt(3).performClick()
        assertEquals("#F44336", replaced!!.color)
        assertNull(replaced!!.uri)
        assertEquals(1, replaced!!.layerId)
    }

    @Test
    fun outlineSubMenuGivesNewOutlineAndReadsSlidersAtTheirScale() {
        val menu = show(EditorSubMenuOutlineView(activity, Robolectric.buildAttributeSet().build()))
        val outlines = mutableListOf<LayerOutline>()
        menu.callback = { _, outline -> outlines.add(outline) }
        // Setting the item reports the default outline at once, before any control is touched.
        menu.setItem(image)
        assertEquals(listOf(LayerOutline.Default), outlines)
        // Bound at the scale the listener reads: size 10 shows as 1000.
        assertEquals(1000f, menu.binding.sliderSize.value)
        assertTrue(menu.binding.sliderSize.isEnabled)

        // The slider works at 100 times the size: 2500 reads as size 25.
        menu.binding.sliderSize.value = 2500f
        assertEquals(25, outlines.last().size)
        // Switching off reports None and disables the slider; reset brings back Default with the
        // slider live.
        menu.binding.viewTop.switchOnOff.performClick()
        assertEquals(LayerOutline.None, outlines.last())
        assertFalse(menu.binding.sliderSize.isEnabled)
        menu.binding.viewTop.btnReset.performClick()
        assertEquals(LayerOutline.Default, outlines.last())
        assertTrue(menu.binding.sliderSize.isEnabled)
        // One report each for setItem, slider, switch and reset.
        assertEquals(4, outlines.size)

        var done: EditorMenuItem? = null
        menu.setDoneClickListener { done = it }
        menu.binding.viewTop.btnDone.performClick()
        assertEquals(3, done!!.layerId)
    }

    @Test
    fun transformSubMenuHandsControlAndItemToCallback() {
        val menu = show(EditorSubMenuTransformView(activity, Robolectric.buildAttributeSet().build()))
        val pressed = mutableListOf<Pair<Int, EditorMenuItem>>()
        menu.callback = { view, item -> pressed.add(view.id to item) }
        // A locked item shows the top switch on; pressing it reaches the same callback with its
        // own id.
        menu.setItem(image.copy(isLocked = true))
        assertTrue(menu.binding.viewTop.switchOnOff.isChecked)
        menu.binding.transformFlipHorizontal.performClick()
        menu.binding.transform90.performClick()
        menu.binding.viewTop.switchOnOff.performClick()
        assertEquals(listOf(R.id.transform_flip_horizontal, R.id.transform_90, R.id.switch_on_off), pressed.map { it.first })
        assertEquals(3, pressed[0].second.layerId)
    }

    @Test
    fun shadowSubMenuResetAndPresetsReachTheLayer() {
        val menu = show(EditorSubMenuShadowView(activity, Robolectric.buildAttributeSet().build()))
        val shadows = mutableListOf<LayerShadow>()
        menu.callback = { _, shadow -> shadows.add(shadow) }
        menu.setItem(image.copy(shadow = LayerShadow.Below))
        // Unlike the outline menu, setting the item reports nothing.
        assertTrue(shadows.isEmpty())
        // Intensity is shown at 100 times its value, so 0.5 shows as 50 and 80 reads as 0.8.
        assertEquals(50f, menu.binding.sliderIntensity.value)
        assertTrue(menu.binding.icShadowBelow.isSelected)

        menu.binding.sliderIntensity.value = 80f
        assertEquals(0.8f, shadows.last().intensity, 1e-6f)
        // A preset keeps the intensity already chosen.
        menu.binding.icShadowRight.performClick()
        assertEquals(LayerShadow.Right.copy(intensity = 0.8f), shadows.last())
        assertTrue(menu.binding.icShadowRight.isSelected)
        assertFalse(menu.binding.icShadowBelow.isSelected)

        menu.binding.viewTop.btnReset.performClick()
        assertEquals(LayerShadow.BelowRight, shadows.last())
        assertEquals(LayerShadow.BelowRight, menu.selectedShadow)

        // Off and on again: the shadow comes back with its controls live.
        menu.binding.viewTop.switchOnOff.performClick()
        assertFalse(menu.binding.sliderIntensity.isEnabled)
        menu.binding.viewTop.switchOnOff.performClick()
        assertEquals(LayerShadow.BelowRight, shadows.last())
        assertTrue(menu.binding.sliderIntensity.isEnabled)
        assertTrue(menu.binding.icShadowBelowRight.isSelected)
    }

    @Test
    fun layerListKeepsOrderAndReportsRowControls() {
        val menu = show(EditorMenuMainView(activity, null))
        val controller = menu.getLayerItemController()
        val clicks = mutableListOf<Pair<Int, Int>>()
        controller.setCallbacks { view, item -> clicks.add(view.id to item.layerId) }
        // A null index appends; index 0 puts the layer on top.
        menu.addLayer(background, null)
        menu.addLayer(image, null)
        menu.addLayer(text, 0)
        idle()
        // The background is kept apart from the items but still gets the last row, so three rows
        // show two items.
        assertEquals(listOf(4, 3), controller.items.map { it.layerId })
        val list = menu.binding.rcvLayer
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Background", list.getChildAt(2).findViewById<TextView>(R.id.title)!!.text.toString())

        // Row 1 holds the image (layer 3); a click on the row itself reports the row view's id.
        list.getChildAt(1).findViewById<View>(R.id.ic_eye)!!.performClick()
        list.getChildAt(0).performClick()
        assertEquals(listOf(R.id.ic_eye to 3, list.getChildAt(0).id to 4), clicks)

        // bringToFront moves the image to index 0; removing text leaves the background untouched.
        controller.bringToFront(image)
        assertEquals(listOf(3, 4), controller.items.map { it.layerId })
        controller.removeLayer(text)
        assertEquals(listOf(3), controller.items.map { it.layerId })
        assertSame(background, controller.backgroundItem)
    }

    @Test
    fun mainMenuButtonsCallTheirCallbacks() {
        val menu = show(EditorMenuMainView(activity, null))
        val calls = mutableListOf<String>()
        menu.setInsertCallback { calls.add("insert") }
        menu.setResizeCallback { calls.add("resize") }
        menu.setAddTextCallback { calls.add("text") }
        menu.binding.btnInsert.performClick()
        menu.binding.btnResize.performClick()
        menu.binding.btnAddText.performClick()
        assertEquals(listOf("insert", "resize", "text"), calls)
    }
}
