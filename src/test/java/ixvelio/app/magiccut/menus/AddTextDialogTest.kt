package ixvelio.app.magiccut.menus

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.common.TextItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddTextDialogTest {
    /**
     * JUnit makes a new instance per test, so each test has a fresh activity and results list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<TextItem>()

    init {
        // Each Done adds one TextItem here; Cancel adds none.
        activity.supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", activity) { _, bundle: Bundle ->
            results.add(bundle.getParcelable("data")!!)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): AddTextDialogFragment {
        val dialog = AddTextDialogFragment()
        dialog.show(activity.supportFragmentManager, "add_text")
        idle()
        return dialog
    }

    @Test
    fun doneReturnsTypedTextInPickedStyleSizeAndAlignment() {
        var dialog = open()
        val styles = dialog.binding.rcvStylesShort
        assertEquals(10, styles.adapter!!.itemCount) // nine styles and "see all"
        // Style position 3 is "serif", which uses dejavu_serif.
        styles.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.editText.setText("Hello")
        dialog.binding.sliderTextSize.value = 40f
        dialog.binding.gravityStart.performClick()
        dialog.binding.tvDone.performClick()
        idle()

        val item = results.single()
        assertEquals("serif", item.id)
        assertEquals("Hello", item.text)
        assertEquals(40f, item.textSize)
        assertEquals(R.font.dejavu_serif, item.font)
        assertEquals("start", item.textAlignment)
        // Done dismisses the dialog, so its tag is gone.
        assertNull(activity.supportFragmentManager.findFragmentByTag("add_text"))

        // The last style and text come back on the next open.
        dialog = open()
        assertEquals("serif", dialog.selectedStyle.id)
        assertEquals("Hello", dialog.editText.text.toString())
        // The backdrop takes the style's own colour (none here), not white.
        assertEquals(Color.TRANSPARENT, (dialog.dialog!!.window!!.decorView.background as ColorDrawable).color)
    }

    @Test
    fun seeAllShowsEveryStyleAndCloseGoesBackToTheKeyboardPanel() {
        var dialog = open()
        val short = dialog.binding.rcvStylesShort
        // Position 9, "see all", may lie past the first layout, so scroll and idle before using
        // its holder.
        short.scrollToPosition(9)
        idle()
        short.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        // The panel switch gets 200 ms of looper time before the visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(dialog.binding.llBottomList.isVisible)
        assertFalse(dialog.binding.llBottomKeyboard.isVisible)
        // The full list holds 12 styles; the last, index 11, is "orange_italic".
        assertEquals(12, dialog.binding.rcvStyles.adapter!!.itemCount)
        dialog.binding.rcvStyles.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        assertEquals("orange_italic", dialog.selectedStyle.id)

        dialog.binding.btnClose.performClick()
        assertTrue(dialog.binding.llBottomKeyboard.isVisible)
        assertFalse(dialog.binding.llBottomList.isVisible)
        dialog.dismiss()
        idle()
        // The next open starts on the keyboard panel again.
        dialog = open()
        assertTrue(dialog.editText.isEnabled)
        // False means the reopened dialog is not on the style list panel.
        assertFalse(dialog.openAllStyle)
    }

    @Test
    fun emptyTextIsReturnedEmptyAndCancelReturnsNothing() {
        var dialog = open()
        dialog.binding.tvCancel.performClick()
        idle()
        // Cancel delivers nothing.
        assertEquals(emptyList<TextItem>(), results)

        dialog = open()
        dialog.editText.setText("")
        dialog.binding.tvDone.performClick()
        idle()
        assertEquals("", results.single().text)
        // With no alignment tapped, the gravity comes back as Gravity.CENTER.
        assertEquals(Gravity.CENTER, results.single().gravity)
    }
}
