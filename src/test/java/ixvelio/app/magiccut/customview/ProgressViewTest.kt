package ixvelio.app.magiccut.customview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import ixvelio.app.magiccut.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * Native graphics mode, so draw() produces real pixels to read back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressViewTest {
    @Test
    fun theBarCoversTheProgressShareOfTheTrack() {
        // Progress 50 on a 100 px wide view, so the bar should fill x from 0 to 50.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.pvProgress, "50").build()
        val view = ProgressView(RuntimeEnvironment.getApplication(), attrs)
        view.layout(0, 0, 100, 10)
        val bitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // x 25 and x 75 lie mid-way in the filled and empty halves, away from the edge at 50.
        assertEquals(Color.parseColor("#C393FF"), bitmap.getPixel(25, 5))
        assertEquals(Color.parseColor("#E8EAED"), bitmap.getPixel(75, 5))
    }
}
