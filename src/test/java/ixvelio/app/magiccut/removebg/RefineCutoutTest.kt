package ixvelio.app.magiccut.removebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.background.BackgroundActivity
import cutout.CutoutServiceStub
import homebase.HomeTemplateViewModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.magiccut.screen.removebg.removeBackgroundModule
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes bitmaps hold real pixels, which the alpha assertions read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineCutoutTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The app starts Koin; the module of this area is added as the app would list it.
        loadKoinModules(removeBackgroundModule)
        // Started for every test. failedCutoutShowsRetryWhichRunsItAgain stops it to force a
        // failure.
        CutoutServiceStub.start(context)
    }

    @After
    fun tearDown() {
        CutoutServiceStub.stop()
    }

    /** A 60x40 photo: white, with a dark 20x20 square from (10, 10). */
    private fun photo(): Uri {
        // 60x40 white, with the dark square covering x and y 10..29.
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 10 until 30) for (y in 10 until 30) bitmap.setPixel(x, y, Color.rgb(30, 30, 160))
        val file = File(context.cacheDir, "refine_photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun open(): ActivityController<BackgroundActivity> = Robolectric.buildActivity(
        BackgroundActivity::class.java,
        Intent(context, BackgroundActivity::class.java).setData(photo()),
    ).setup()

    private fun waitFor(condition: () -> Boolean) {
        // Ten-second limit. Unlike a plain wait, this one fails the test on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor moves the clock 50 ms, so delayed posts run as well as queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun screen(activity: BackgroundActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host)?.childFragmentManager?.primaryNavigationFragment

    private fun editor(activity: BackgroundActivity) = screen(activity) as RemoveBackgroundMainEditorFragment

    private fun loaded(activity: BackgroundActivity) =
        (screen(activity) as? RemoveBackgroundMainEditorFragment)?.binding?.vSnapPad?.binding?.brushView?.cutout() != null

    private fun alphaAt(fragment: RemoveBackgroundMainEditorFragment, x: Int, y: Int) =
        Color.alpha(fragment.binding.vSnapPad.binding.brushView.cutout()!!.getPixel(x, y))

    /** Drags the brush across image point (x, y). */
    private fun brush(fragment: RemoveBackgroundMainEditorFragment, x: Float, y: Float) {
        val view = fragment.binding.vSnapPad.binding.brushView
        val point = floatArrayOf(x, y)
        // Touch events use view coordinates, so the image point is mapped through the view's image
        // matrix.
        view.imageMatrix.mapPoints(point)
        val time = SystemClock.uptimeMillis()
        // Down, move and up at one point with one timestamp make a single-point stroke.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point[0], point[1], 0))
        }
    }

    private fun click(activity: Activity, id: Int) {
        // performClick() returns false when no click listener is set, so a button without a
        // handler fails here.
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun eraseThenUndoThenRedo() {
        val activity = open().get()
        waitFor { loaded(activity) }
        val fragment = editor(activity)
        // (20, 20) lies inside the square and is kept. (50, 35) is background and is removed.
        assertEquals(255, alphaAt(fragment, 20, 20))
        assertEquals(0, alphaAt(fragment, 50, 35))
        assertFalse(activity.findViewById<View>(R.id.undo)!!.isEnabled)
        assertNotNull(fragment.binding.cutoutImage.drawable)

        // The slider's start value, 60 screen pixels, is the first stroke's width at the shown zoom.
        brush(fragment, 20.5f, 20.5f)
        // The stroke clears the square's centre but doesn't reach (12, 12), near its corner.
        assertEquals(0, alphaAt(fragment, 20, 20))
        assertEquals(255, alphaAt(fragment, 12, 12))
        assertTrue(activity.findViewById<View>(R.id.undo)!!.isEnabled)

        click(activity, R.id.undo)
        assertEquals(255, alphaAt(fragment, 20, 20))
        assertTrue(activity.findViewById<View>(R.id.redo)!!.isEnabled)

        click(activity, R.id.redo)
        assertEquals(0, alphaAt(fragment, 20, 20))
    }

    /** Crops the cut-out to 1:1 on the crop screen and comes back to the pad. */
    private fun cropSquare(activity: BackgroundActivity) {
        click(activity, R.id.btn_crop)
        // The ratio list fills after the crop screen shows, so there is a second wait for its
        // "1:1" item.
        waitFor { screen(activity) is CropImageFragment && activity.findViewById<View>(R.id.rcv_ratio) != null }
        val ratios = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_ratio)!!
        waitFor { (0 until ratios.childCount).any { (ratios.getChildAt(it) as TextView).text == "1:1" } }
        (0 until ratios.childCount).map { ratios.getChildAt(it) as TextView }.first { it.text == "1:1" }.performClick()
        // 1:1 on a 60x40 photo gives a square of the short side, 40 pixels wide.
        waitFor { (screen(activity) as CropImageFragment).viewModel.cropRect()?.width() == 40 }
        click(activity, R.id.btn_done)
        // A crop rect in the editor's state shows the crop was carried back, not just that the pad
        // reloaded.
        waitFor { screen(activity) is RemoveBackgroundMainEditorFragment && loaded(activity) &&
            editor(activity).viewModel.viewState.value.cropRect != null }
    }

    private fun saved(activity: BackgroundActivity): Bitmap {
        click(activity, R.id.save)
        // Save finishes the activity; the saved file's path is in the result intent's data.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return File(shadowOf(activity).resultIntent.data!!.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
    }

    @Test
    fun cropToRatioThenSaveReturnsTheCroppedCutout() {
        val activity = open().get()
        waitFor { loaded(activity) }
        cropSquare(activity)
        // The crop is an undoable step.
        assertTrue(activity.findViewById<View>(R.id.undo)!!.isEnabled)
        val result = saved(activity)
        assertEquals(40, result.width)
        assertEquals(40, result.height)
        // The 40x40 centre crop starts at x 10: the square is at its top left, the rest is background.
        assertEquals(255, Color.alpha(result.getPixel(5, 15)))
        // (30, 35) here is (40, 35) in the photo, outside the square.
        assertEquals(0, Color.alpha(result.getPixel(30, 35)))
    }

    @Test
    fun aCancelledCropLeavesAnUndoneCropUndone() {
        val activity = open().get()
        waitFor { loaded(activity) }
        cropSquare(activity)
        click(activity, R.id.undo)
        click(activity, R.id.btn_crop)
        waitFor { screen(activity) is CropImageFragment && activity.findViewById<View>(R.id.btn_cancel) != null }
        click(activity, R.id.btn_cancel)
        waitFor { screen(activity) is RemoveBackgroundMainEditorFragment && loaded(activity) }
        // The cancelled crop leaves the cutout at its full 60 width, as the undo left it.
        assertEquals(60, editor(activity).binding.vSnapPad.binding.brushView.cutout()!!.width)
        // Nothing is left to undo, yet the crop stays on the redo side.
        assertFalse(activity.findViewById<View>(R.id.undo)!!.isEnabled)
        click(activity, R.id.redo)
        assertEquals(40, editor(activity).binding.vSnapPad.binding.brushView.cutout()!!.width)
        click(activity, R.id.undo)
        // Saving after the undo saves the uncropped 60-wide cutout.
        assertEquals(60, saved(activity).width)
    }

    @Test
    fun strokesSurviveACancelledCrop() {
        val activity = open().get()
        waitFor { loaded(activity) }
        brush(editor(activity), 20.5f, 20.5f)
        click(activity, R.id.btn_crop)
        waitFor { screen(activity) is CropImageFragment && activity.findViewById<View>(R.id.btn_cancel) != null }
        click(activity, R.id.btn_cancel)
        waitFor { screen(activity) is RemoveBackgroundMainEditorFragment && loaded(activity) }
        // The stroke made before the crop screen is still applied after a cancel, and stays
        // undoable.
        assertEquals(0, alphaAt(editor(activity), 20, 20))
        click(activity, R.id.undo)
        assertEquals(255, alphaAt(editor(activity), 20, 20))
    }

    @Test
    fun theImageTapOnHomeRefinesTheCutoutOfItsPhotoAndASaveReplacesIt() {
        val photo = photo()
        // The cutout starts with the photo's size, 60x40.
        val cutout = RemovingImageData(photo, File(context.cacheDir, "old.png").path, 60, 40)
        val home = Robolectric.buildActivity(HomeTemplateActivity::class.java, Intent(context, HomeTemplateActivity::class.java).putExtra("data", cutout)).setup().get()
        val state = (home.getViewModel() as HomeTemplateViewModel).stateFlow
        home.binding.imageContainer.performClick()
        // A cancelled first refine leaves the home state exactly as it was.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_CANCELED, null)
        assertEquals(cutout, state.value)
        home.binding.imageContainer.performClick()
        val refine = shadowOf(home).nextStartedActivity
        assertEquals(BackgroundActivity::class.java.name, refine.component!!.className)
        // Refining starts from the original photo, not from the cutout file.
        assertEquals(photo, refine.data)
        val activity = Robolectric.buildActivity(BackgroundActivity::class.java, refine).setup().get()
        waitFor { loaded(activity) }
        click(activity, R.id.save)
        waitFor { activity.isFinishing }
        shadowOf(home).receiveResult(refine, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Only the image path changes: same photo, same 60x40 size.
        assertEquals(RemovingImageData(photo, shadowOf(activity).resultIntent.data!!.path!!, 60, 40), state.value)
    }

    @Test
    fun failedCutoutShowsRetryWhichRunsItAgain() {
        // With the service down, the first cutout fails and shows retry.
        CutoutServiceStub.stop()
        val activity = open().get()
        val retry = activity.findViewById<View>(R.id.btn_retry)!!
        waitFor { retry.visibility == View.VISIBLE }
        assertFalse(loaded(activity))

        // Restarted before the tap, so the retry succeeds.
        CutoutServiceStub.start(context)
        retry.performClick()
        waitFor { loaded(activity) }
        assertEquals(View.GONE, retry.visibility)
        assertEquals(255, alphaAt(editor(activity), 20, 20))
    }
}
