package ixvelio.app.magiccut.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.CommonDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.main.HomeActivity
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.home.view.HomeTemplateEmptyItemView
import ixvelio.app.magiccut.screen.home.view.HomeTemplateTitleView
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A tall screen, so every section and card is laid out and can be found in the view tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test starts with an empty version config, so no update dialog shows unless a test sets
     * one.
     */
    @Before
    fun noUpdate() = versionConfig("")

    /**
     * The activity reads the update state from this remote config default.
     */
    private fun versionConfig(json: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("KEY_VERSION_CONFIG" to json))

    /**
     * Photo access is granted only in tests that need it.
     */
    private fun grantPhotos() = shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")

    private fun start(intent: Intent = Intent(app, HomeActivity::class.java)): ActivityController<HomeActivity> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        idle()
        return controller
    }

    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects all views of the type in tree order, depth first. Only attached views are found.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty()

    private fun card(activity: HomeActivity, id: String) =
        views(activity.window.decorView, HomeTemplateEmptyItemView::class.java).first { it.item.id == id }

    /**
     * Null when no dialog, or more than one, is showing.
     */
    private fun dialog(activity: HomeActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().singleOrNull()

    @Test
    fun homeListsTheCatalogueMenuAndProOpenTheirScreensBackCloses() {
        val activity = start().get()
        val titles = views(activity.window.decorView, HomeTemplateTitleView::class.java)
        // The first section has a badge and no More button, while the second has More.
        assertEquals("Put your photo in", titles[0].binding.title.text.toString())
        assertEquals(View.VISIBLE, titles[0].binding.tvBadge.visibility)
        assertEquals(View.GONE, titles[0].binding.ivMore.visibility)
        assertEquals(View.VISIBLE, titles[1].binding.ivMore.visibility)
        assertEquals("Photo 1", card(activity, "photo_1").binding.title.text.toString())
        // A plain start opens nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.binding.ibMenu.performClick()
        assertEquals("ixvelio.app.magiccut.screen.setting.SettingActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.ivProBadgeSetting.performClick()
        val premium = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.magiccut.screen.premium.PremiumPlanActivity", premium.component!!.className)
        // The premium screen is told it was opened from home.
        assertEquals("home", premium.getStringExtra("source"))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreOpensTheCategoryList() {
        val activity = start().get()
        // The second section's More opens the list for its category, here sale.
        views(activity.window.decorView, HomeTemplateTitleView::class.java)[1].binding.ivMore.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.magiccut.screen.home.list.TemplateListActivity", next.component!!.className)
        assertEquals("sale", next.getParcelableExtra<ixvelio.app.magiccut.data.HomeTemplateCategory>("data")!!.id)
    }

    @Test
    fun takePhotoGoesThroughBackgroundRemovalToTheCutoutHome() {
        val activity = start().get()
        activity.binding.ivTakePhoto.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        // The picker is asked for the camera.
        assertTrue(picker.getBooleanExtra(ImagePickerActivity.KEY_TAKE_PHOTO, false))
        val photo = Uri.parse("content://ixvelio.app.magiccut.provider/pictures/1.jpg")
        // The picked photo goes to background removal as its data, and the removal's result goes
        // to the cutout home.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
        val removal = shadowOf(activity).nextStartedActivity
        assertEquals(RemovingBackgroundActivity::class.java.name, removal.component!!.className)
        assertEquals(photo, removal.data)
        val cutout = RemovingImageData(photo, "/cache/cutout.png", 4, 4)
        shadowOf(activity).receiveResult(removal, Activity.RESULT_OK, Intent().putExtra("data", cutout))
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeTemplateActivity::class.java.name, home.component!!.className)
        assertEquals(cutout, home.getParcelableExtra<RemovingImageData>("data"))
    }

    @Test
    fun forceUpdateShowsTheDialogWithOnlyUpdateAndHoldsTheStart() {
        // A forced update: the dialog cannot be dismissed, has no second button, and holds back
        // the pick the intent asks for.
        versionConfig("""{"isForceUpdate":true,"url":"https://store.example/app"}""")
        val activity = start(Intent(app, HomeActivity::class.java).putExtra("KEY_SHOULD_PICK_IMAGE", true)).get()
        val dialog = dialog(activity)!!
        assertFalse(dialog.isCancelable)
        assertEquals("Update required", dialog.binding.tvTitle.text.toString())
        assertEquals(View.GONE, dialog.binding.vSecondary.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Update opens the store address from the config and closes the home screen.
        dialog.binding.vPrimary.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://store.example/app"), store.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optionalUpdateRunsTheStartWhenDismissed() {
        // An optional update holds back the pick until the dialog is dismissed with Later.
        versionConfig("""{"isNewUpdate":true}""")
        val activity = start(Intent(app, HomeActivity::class.java).putExtra("KEY_SHOULD_PICK_IMAGE", true)).get()
        val dialog = dialog(activity)!!
        assertTrue(dialog.binding.tvContent.text.toString().contains("1.8.7"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Later", (dialog.binding.vSecondary as TextView).text.toString())
        dialog.binding.vSecondary.performClick()
        // The pick runs from the looper after the dialog closes.
        idle()
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutUpdateTheStartRunsAtOnce() {
        // With no update, the pick asked for by KEY_SHOULD_PICK_IMAGE starts right away.
        val activity = start(Intent(app, HomeActivity::class.java).putExtra("KEY_SHOULD_PICK_IMAGE", true)).get()
        assertNull(dialog(activity))
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPlainTemplateOpensTheEditorWithIt() {
        val activity = start().get()
        // sale_2 needs no photo, so it goes straight to the editor.
        card(activity, "sale_2").performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity", next.component!!.className)
        assertEquals("sale_2", next.getParcelableExtra<Template>("data")!!.id)
    }

    @Test
    fun aPhotoTemplateAsksForAPhotoWithPermission() {
        val activity = start().get()
        grantPhotos()
        card(activity, "photo_1").performClick()
        assertEquals(ImagePickerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The template is kept while the photo is picked.
        assertEquals("photo_1", activity.selectedTemplate.id)
    }

    @Test
    fun aCancelledPhotoTemplatePickLeavesAPlainPhotoPickToTheCutoutHome() {
        val activity = start().get()
        grantPhotos()
        card(activity, "photo_1").performClick()
        // After a cancelled template pick, a plain photo pick still ends at the cutout home, not
        // the editor.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        activity.binding.ivPhoto.performClick()
        val photo = Uri.parse("content://media/images/5")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(photo))
        val cutout = RemovingImageData(photo, "/cache/cutout.png", 4, 4)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("data", cutout))
        assertEquals(HomeTemplateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSharedImageGoesToBackgroundRemoval() {
        grantPhotos()
        val image = Uri.parse("content://media/external/images/media/7")
        val controller = start()
        // The share arrives at the running activity as a new intent.
        controller.newIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, image))
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(RemovingBackgroundActivity::class.java.name, next.component!!.className)
        assertEquals(image, next.data)
    }

    @Test
    fun aLinkWithUriGoesToBackgroundRemovalOnce() {
        grantPhotos()
        // The photo uri is an encoded query parameter of the link.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("magiccut://open?uri=content%3A%2F%2Fmedia%2Fimages%2F9"))
        // Keeps the link's action and data but aims the intent at HomeActivity.
        val activity = start(Intent(link).setClass(app, HomeActivity::class.java)).get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("content://media/images/9"), next.data)
        // The same link again starts nothing, because it is acted on only once.
        activity.onNewIntent(Intent(link))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
