package ixvelio.app.magiccut.menus

import android.content.res.Resources
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorMenuLayoutTest {
    /**
     * The layout is sized from the screen height, and its snap heights are asserted as fractions
     * of it.
     */
    private val screen = Resources.getSystem().displayMetrics.heightPixels

    private fun touch(layout: EditorMenuLayout, action: Int, y: Float): Boolean {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, 10f, y, 0)
        // The drag is handled in onInterceptTouchEvent, so it is called directly; the return says
        // whether the layout took the gesture.
        val consumed = layout.onInterceptTouchEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        return consumed
    }

    @Test
    fun dragFromHandleResizesAndReleaseSnapsToNextStep() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = EditorMenuLayout(activity, null)
        val root = FrameLayout(activity)
        root.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen / 2))
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen / 2, layout.height)

        // Down at y = 10 is on the handle at the top edge. The move to -40 is 50 px up, and the
        // layout grows by 50.
        touch(layout, MotionEvent.ACTION_DOWN, 10f)
        touch(layout, MotionEvent.ACTION_MOVE, -40f)
        val dragged = layout.height
        assertEquals(screen / 2 + 50, dragged)

        // Release is consumed. After 2 s of looper time the height has snapped to 2/3 of the
        // screen, the next step above the starting half.
        assertTrue(touch(layout, MotionEvent.ACTION_UP, -40f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(screen * 2 / 3, layout.height)
    }
}
