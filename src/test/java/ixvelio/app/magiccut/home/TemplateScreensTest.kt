package ixvelio.app.magiccut.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import config.NetworkState
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity
import ixvelio.app.magiccut.screen.home.main.HomeTemplateActivity
import ixvelio.app.magiccut.screen.home.view.HomeTemplateEmptyItemView
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TemplateScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty()

    private fun category(id: String) = NetworkState.getHomeServices().first { it.id == id }

    private fun list(id: String): TemplateListActivity {
        val intent = Intent(app, TemplateListActivity::class.java).putExtra("data", category(id))
        return Robolectric.buildActivity(TemplateListActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun gridCategoryListsAllItsTemplatesInTwoColumns() {
        val activity = list("sale")
        assertEquals("Sale", activity.binding.tvTitle.text.toString())
        assertEquals(2, (activity.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        val cells = views(activity.binding.recyclerView, HomeTemplateEmptyItemView::class.java)
        assertEquals(7, cells.size)
        assertEquals(cells[0].width, cells[1].width)
        assertEquals(cells[0].top, cells[1].top)
        cells[6].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("sale_7", next.getParcelableExtra<Template>("data")!!.id)
        activity.binding.ibBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun staggeredCategoryKeepsEachTemplatesRatio() {
        val activity = list("quotes")
        val manager = activity.binding.recyclerView.layoutManager as StaggeredGridLayoutManager
        assertEquals(2, manager.spanCount)
        val cells = views(activity.binding.recyclerView, HomeTemplateEmptyItemView::class.java).associateBy { it.item.id }
        val square = cells.getValue("quote_3").binding.container
        val story = cells.getValue("quote_2").binding.container
        assertEquals(square.width, square.height)
        assertEquals(story.width * 1920f / 1080, story.height.toFloat(), 2f)
    }

    @Test
    fun homeWithACutoutOpensTheEditorWithTheCutoutOnTop() {
        val file = File(app.cacheDir, "cutout.png")
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cutout = RemovingImageData(Uri.parse("content://media/images/3"), file.path, 8, 6)
        val intent = Intent(app, HomeTemplateActivity::class.java).putExtra("data", cutout)
        val activity = Robolectric.buildActivity(HomeTemplateActivity::class.java, intent).setup().get()
        idle()
        val card = views(activity.window.decorView, HomeTemplateEmptyItemView::class.java).first { it.item.id == "sale_1" }
        card.performClick()
        val template = shadowOf(activity).nextStartedActivity.getParcelableExtra<Template>("data")!!
        assertEquals("sale_1", template.id)
        assertEquals(file.path, template.concepts.last().image!!.getOptimizePath(8))
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test(expected = IllegalStateException::class)
    fun homeWithACutoutNeedsOne() {
        Robolectric.buildActivity(HomeTemplateActivity::class.java, Intent(app, HomeTemplateActivity::class.java)).setup()
    }
}
