package ixvelio.app.magiccut.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import config.NetworkState
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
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
import org.robolectric.annotation.GraphicsMode

/**
 * A tall screen, so the whole list is laid out and its cells can be counted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class TemplateScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty()

    /**
     * Looks up a category by id in the home services list and throws if it is absent.
     */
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
        // All seven sale templates are shown, and the first two share a row and a width.
        assertEquals(7, cells.size)
        assertEquals(cells[0].width, cells[1].width)
        assertEquals(cells[0].top, cells[1].top)
        // The seventh cell opens sale_7, so cells keep the catalogue order.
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
        // quote_3 is square and quote_2 is tall at 1080:1920. Each cell keeps its ratio to within
        // 2 px.
        assertEquals(square.width, square.height)
        assertEquals(story.width * 1920f / 1080, story.height.toFloat(), 2f)
    }

    /**
     * Native graphics, so drawn pixels can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sameNamedImagesOfTwoTemplatesShowTheirOwnPixels() {
        // Both images are named pic.png, in folders 0 and 1, one red and one green.
        val templates = listOf(Color.RED, Color.GREEN).mapIndexed { i, colour ->
            val file = File(app.cacheDir, "$i/pic.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Template(id = "mine_$i", aspectRatio = AspectRatio(400, 400), background = Background(color = "#FFFFFFFF"),
                concepts = listOf(Concept(id = "c", image = Image(file.path, "bitmap", 400, 400), position = Position(sclX = 1f, sclY = 1f))))
        }
        // Both templates go into one two-column grid category.
        val intent = Intent(app, TemplateListActivity::class.java).putExtra("data", HomeTemplateCategory("mine", "Mine", layout = "grid", gridCol = "2", items = templates))
        val activity = Robolectric.buildActivity(TemplateListActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to five seconds for both thumbnails to load.
        while (activity.bitmaps.size < 2 && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        val cells = views(activity.binding.recyclerView, HomeTemplateEmptyItemView::class.java).associateBy { it.item.id }
        for ((id, colour) in listOf("mine_0" to Color.RED, "mine_1" to Color.GREEN)) {
            val preview = cells.getValue(id).binding.viewTemplate
            // The preview is drawn into a bitmap, and its center pixel must be its own template's
            // color, not the other's.
            val pixels = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888).also { preview.draw(Canvas(it)) }
            assertEquals(colour, pixels.getPixel(preview.width / 2, preview.height / 2))
        }
    }

    @Test
    fun homeWithACutoutOpensTheEditorWithTheCutoutFittedOnTop() {
        val file = File(app.cacheDir, "cutout.png")
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The cutout claims 2000 × 1500 while the file is 8 × 6. The claimed size sets its shape.
        val cutout = RemovingImageData(Uri.parse("content://media/images/3"), file.path, 2000, 1500)
        val intent = Intent(app, HomeTemplateActivity::class.java).putExtra("data", cutout)
        val activity = Robolectric.buildActivity(HomeTemplateActivity::class.java, intent).setup().get()
        idle()
        val card = views(activity.window.decorView, HomeTemplateEmptyItemView::class.java).first { it.item.id == "sale_1" }
        card.performClick()
        val template = shadowOf(activity).nextStartedActivity.getParcelableExtra<Template>("data")!!
        assertEquals("sale_1", template.id)
        // The last concept's image points at the cutout file.
        assertEquals(file.path, template.concepts.last().image!!.getOptimizePath(8))
        // Larger than the template, it goes in at the template's width and its own ratio.
        assertEquals(listOf(template.aspectRatio.width, template.aspectRatio.width * 3 / 4), template.concepts.last().image!!.let { listOf(it.width, it.height) })
        // Back closes the screen.
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * Without a cutout in the intent, the screen fails to start with IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun homeWithACutoutNeedsOne() {
        Robolectric.buildActivity(HomeTemplateActivity::class.java, Intent(app, HomeTemplateActivity::class.java)).setup()
    }
}
