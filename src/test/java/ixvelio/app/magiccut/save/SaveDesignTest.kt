package ixvelio.app.magiccut.save

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.TierSelectDialog
import com.android.billingclient.api.BillingClient
import ixvelio.app.magiccut.repository.SubscriptionRepository
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import ixvelio.app.magiccut.util.ProStatusChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlinx.coroutines.runBlocking
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Native graphics draws real pixels, which the bitmap comparison in the standard-save test relies
 * on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveDesignTest {
    private lateinit var editor: LayerEditorActivity

    @Before
    fun startEditor() {
        // This runs before the editor starts, so the MediaStore authority resolves to the fake and
        // its maps start empty.
        FakePictures.install()
        // A square template, matching the square 300 px frame the saved image is checked against.
        val template = Template(id = "t", aspectRatio = AspectRatio(100, 100), background = Background())
        val intent = Intent(RuntimeEnvironment.getApplication(), LayerEditorActivity::class.java).putExtra("data", template)
        editor = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * Runs the tasks queued on the main looper, so a click's posted work is done before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pressSave() {
        // The canvas as the screen would size it: a square 300 px frame.
        val frame = editor.findViewById<View>(R.id.layer_preview_container)!!
        frame.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        // Layout sets the bounds; measuring alone leaves the frame without a size.
        frame.layout(0, 0, 300, 300)
        idle()
        editor.findViewById<View>(R.id.save)!!.performClick()
        idle()
    }

    private fun tierSheet(): TierSelectDialog {
        pressSave()
        // Throws if no sheet was added under this tag, so a test fails at the click, not later.
        return editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as TierSelectDialog
    }

    @Test
    fun aSubscriberSavesAtOnceWithoutTheSheet() {
        // A purchase the billing stand-in lets through because this test approves it.
        val store = SubscriptionRepository(editor)
        runBlocking { store.loadProducts() }
        // The approval is used up by one purchase flow, so it must come right before subscribe.
        BillingClient.approveNextPurchase(editor)
        store.subscribe(editor, store.products.value.first())

        pressSave()
        assertNull(editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment"))
        assertEquals(1, FakePictures.files.size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun standardSavesTheDesignIntoPicturesAndShowsThePopup() {
        tierSheet().requireView().findViewById<View>(R.id.vFree)!!.performClick()
        idle()

        val saved = FakePictures.files.values.single()
        val image = saved.inputStream().use(BitmapFactory::decodeStream)
        val canvas = editor.findViewById<LayerLayout>(R.id.layer_container)!!
        assertEquals(300, image.width)
        assertEquals(300, image.height)
        assertTrue(image.sameAs(runBlocking { canvas.toBitmap() }))
        // Each test starts with fresh preferences, so one save gives a count of 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0))

        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals("${image.width} x ${image.height}", popup.findViewById<TextView>(R.id.tvOutputSize)!!.text.toString())
        popup.findViewById<View>(R.id.tvShare)!!.performClick()
        // Share sends a chooser; the ACTION_SEND it wraps must carry the uri the fake handed out.
        val chooser = shadowOf(editor).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(FakePictures.files.keys.single(), send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun proOpensPremiumAndSavesAfterOk() {
        tierSheet().requireView().findViewById<View>(R.id.vPro)!!.performClick()
        idle()
        val premium = shadowOf(editor).nextStartedActivityForResult
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", premium.intent.component!!.className)
        assertEquals("select_save_option", premium.intent.getStringExtra("source"))
        // Nothing is saved while the premium screen is open; saving waits for its result.
        assertTrue(FakePictures.files.isEmpty())

        // The premium screen it opens, where this test approves the purchase in the billing stand-in.
        val screen = Robolectric.buildActivity(PremiumPlanActivity::class.java, premium.intent).setup().get()
        idle()
        BillingClient.approveNextPurchase(screen)
        screen.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(ProStatusChecker.runBlocking(ProStatusChecker(null)))

        // Hands the premium screen's result back to the editor as if it had returned.
        shadowOf(editor).receiveResult(premium.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        assertEquals(1, FakePictures.files.size)
    }

    @Test
    fun closingTheSheetSavesNothing() {
        val sheet = tierSheet()
        sheet.requireView().findViewById<View>(R.id.ic_close)!!.performClick()
        idle()
        assertNull(editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment"))
        assertTrue(FakePictures.files.isEmpty())
    }

    @Test
    fun popupHomeNewImageAndCloseLeadWhereTheySay() {
        tierSheet().requireView().findViewById<View>(R.id.vFree)!!.performClick()
        idle()
        val popup = ShadowDialog.getLatestDialog()
        for ((button, pick) in listOf(R.id.btnHome to false, R.id.vNew to true)) {
            // Each button dismisses the popup, so it is shown again for every round.
            popup.show()
            popup.findViewById<View>(button)!!.performClick()
            assertFalse(popup.isShowing)
            // Reading the started activity takes it off the queue, so each round sees only its
            // own.
            val home = shadowOf(editor).nextStartedActivity
            assertEquals("ixvelio.app.magiccut.screen.home.main.HomeActivity", home.component!!.className)
            assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            assertEquals(pick, home.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false))
        }
        popup.show()
        popup.findViewById<View>(R.id.btnClose)!!.performClick()
        assertFalse(popup.isShowing)
        // Null means closing started nothing.
        assertNull(shadowOf(editor).nextStartedActivity)
        assertFalse(editor.isFinishing)
    }
}
