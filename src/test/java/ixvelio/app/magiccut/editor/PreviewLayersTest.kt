package ixvelio.app.magiccut.editor

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.layer.LayerWrapper
import java.io.File

@RunWith(RobolectricTestRunner::class)

class PreviewLayersTest {
    /**
     * The theme is set here, before the preview below is built, since property initializers run in
     * order.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setTheme(R.style.Theme_IxveLio)
    }
    /**
     * The 400 px square parent is the canvas that every expected size and position below is worked
     * from.
     */
    private val preview = EditorPreviewView(activity, null).also {
        activity.setContentView(FrameLayout(activity).apply { addView(it, FrameLayout.LayoutParams(400, 400)) })
    }

    private fun photo(width: Int, height: Int): Uri {
        val file = File(activity.cacheDir, "photo_${width}x$height.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Sends one event to the touch layer, with points given in preview pixels.
     */
    private fun touch(action: Int, vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        // Pointer ids equal their index, so the first finger keeps id 0 across events and the
        // second is always id 1.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        val event = MotionEvent.obtain(time, time, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        // Events go to the inner touch view, not to the preview itself.
        preview.findViewById<View>(R.id.touch_view)!!.dispatchTouchEvent(event)
    }

    private fun addPhotoLayer(): LayerWrapper {
        preview.addLayer(
            EditorMenuImageItem(
                uri = photo(100, 50), title = "Photo", layerId = 11,
                transformInfo = LayerTransformInfo(30f, 2f, 2f, 0.25f, 0.75f, 50, 100),
            )
        )
        val layer = preview.findViewById<LayerWrapper>(11)!!
        // Waits until the photo is decoded and laid out, since sizes read 0 before that.
        settle { layer.bitmap != null && layer.mainView.width > 0 }
        return layer
    }

    @Test
    fun layersTakeTheirPlaceSizeTurnAndScale() {
        val photo = addPhotoLayer()
        preview.addLayer(
            EditorMenuTextItem(
                textItem = TextItem(id = "t", text = "Hi", font = 0), title = "Hi", layerId = 12,
                transformInfo = LayerTransformInfo(-45f, -1f, 1f, 0.5f, 0.5f, 100, 100),
            )
        )
        val text = preview.findViewById<LayerWrapper>(12)!!
        settle { text.mainView.width > 0 }

        // Half the canvas wide (50 of 100 units), the photo's own ratio, centered at (100, 300).
        val image = photo.mainView
        assertEquals(200, image.width)
        assertEquals(100, image.height)
        assertEquals(100f, image.x + image.width / 2f, 0.5f)
        assertEquals(300f, image.y + image.height / 2f, 0.5f)
        assertEquals(30f, image.rotation)
        assertEquals(2f, image.scaleX)
        // The text spans the canvas, is mirrored and turned back by 45 degrees.
        assertEquals(400, text.mainView.width)
        assertEquals(-1f, text.mainView.scaleX)
        assertEquals(-45f, text.mainView.rotation)
        // Reading the info back gives exactly the values the layer was added with.
        assertEquals(LayerTransformInfo(30f, 2f, 2f, 0.25f, 0.75f, 50, 100), preview.getLayerTransformInfo(11))
    }

    @Test
    fun dragMovesPinchScalesTurnRotatesAndTheEndIsReported() {
        addPhotoLayer()
        val reported = mutableListOf<Triple<Int, LayerTransformInfo, LayerTransformInfo>>()
        // Called with the layer id and its info before and after a gesture.
        preview.onTransformListener = { id, before, after -> reported += Triple(id, before, after) }

        touch(MotionEvent.ACTION_DOWN, 100f to 300f)
        touch(MotionEvent.ACTION_MOVE, 120f to 300f)
        touch(MotionEvent.ACTION_MOVE, 140f to 320f)
        touch(MotionEvent.ACTION_UP, 140f to 320f)
        settle()
        val moved = preview.getLayerTransformInfo(11)!!
        // The finger moved 40 px right and 20 px down on a 400 px canvas: 0.25 + 0.1 and 0.75 +
        // 0.05.
        assertEquals(0.35f, moved.centerX, 0.001f)
        assertEquals(0.80f, moved.centerY, 0.001f)
        // The whole drag gives one report, sent at the end, not one per move.
        assertEquals(1, reported.size)
        assertEquals(0.25f, reported[0].second.centerX, 0.001f)
        assertEquals(moved, reported[0].third)

        // Two fingers 40 px apart spread to 80 px and turn a quarter round about the layer.
        touch(MotionEvent.ACTION_DOWN, 120f to 320f)
        // The second finger (index 1) goes down 40 px to the right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120f to 320f, 160f to 320f)
        // The gap doubles, so the scale goes from 2 to 4. The line between the fingers turns from
        // along x to along y, so the rotation goes from 30 to 120.
        touch(MotionEvent.ACTION_MOVE, 120f to 320f, 120f to 400f)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120f to 320f, 120f to 400f)
        touch(MotionEvent.ACTION_UP, 120f to 320f)
        settle()
        val turned = preview.getLayerTransformInfo(11)!!
        assertEquals(4f, turned.scaleX, 0.01f)
        assertEquals(120f, turned.rotation, 0.5f)
        assertEquals(2, reported.size)
        // The layer stays selected after the gestures.
        assertNotNull(preview.selectedLayerId)
    }
}
