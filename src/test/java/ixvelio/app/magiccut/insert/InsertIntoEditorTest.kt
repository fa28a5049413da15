package ixvelio.app.magiccut.insert

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.insertlayer.InsertLayerFragment
import cutout.CutoutServiceStub
import graphicsserver.GraphicsServerStub
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.insert.InsertGraphicTest.click
import ixvelio.app.magiccut.insert.InsertGraphicTest.count
import ixvelio.app.magiccut.insert.InsertGraphicTest.waitUntil
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The insert sheet as the running editor uses it: new layers, a replaced image, the background image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InsertIntoEditorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val picked = Uri.parse("content://media/external/images/media/8")
    private lateinit var editor: LayerEditorActivity

    @Before
    fun openEditor() {
        // Removal goes through CutoutServiceStub, which is stopped after each test.
        CutoutServiceStub.start(context)
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The gallery then lists the camera entry plus PhotoStore's two photos.
        Robolectric.setupContentProvider(PhotoStore::class.java, MediaStore.AUTHORITY)
        // The picked photo: a dark square on white.
        val png = ByteArrayOutputStream().also { out ->
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                for (x in 10 until 20) for (y in 10 until 20) setPixel(x, y, Color.BLUE)
            }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }.toByteArray()
        // PhotoStore only lists rows; the picked photo's bytes come from this supplier.
        shadowOf(context.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        // The template's placeholder uses the same PNG from a cache file, and its 40 x 30 size
        // matches the Image below.
        val file = File(context.cacheDir, "a.png").apply { writeBytes(png) }
        val template = Template(
            id = "t", aspectRatio = AspectRatio(100, 100), background = Background(color = "#FFFFFFFF"),
            concepts = listOf(Concept(id = "a", label = "Photo", image = Image(file.path, "bitmap", 40, 30),
                position = Position(sclX = 1f, sclY = 1f, center = Position.Center(0.5f, 0.5f)), isReplaceable = true)),
        )
        editor = Robolectric.buildActivity(LayerEditorActivity::class.java,
            Intent(context, LayerEditorActivity::class.java).putExtra("data", template)).setup().get()
        // One layer item means the template's only concept has loaded.
        waitUntil { editor.getLayerItems().size == 1 }
    }

    @After
    fun stopService() = CutoutServiceStub.stop()

    /**
     * single() fails when there is no sheet or more than one.
     */
    private fun sheet() = editor.supportFragmentManager.fragments.filterIsInstance<InsertLayerFragment>().single()

    private fun page(tag: String): View = editor.supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    /** Taps the newest photo on the sheet's gallery tab. */
    private fun pickFromGallery() {
        val grid = page("f0").findViewById<RecyclerView>(R.id.rcv_list)
        // 3 is the camera entry plus two photos; position 1 is the photo with id 8, the one in
        // picked.
        waitUntil { count(grid) == 3 }
        click(grid, 1)
    }

    /** Runs the background removal the editor started and hands its result back. */
    private fun removeBackground() {
        // A picked photo is not inserted directly. The editor first starts
        // RemovingBackgroundActivity for a result, with the photo as its data.
        val started = shadowOf(editor).nextStartedActivityForResult
        assertEquals(RemovingBackgroundActivity::class.java.name, started.intent.component!!.className)
        assertEquals(picked, started.intent.data)
        // Robolectric does not run started activities, so the test builds it, waits for it to
        // finish and hands its result back by hand.
        val removal = Robolectric.buildActivity(RemovingBackgroundActivity::class.java, started.intent).setup().get()
        waitUntil { removal.isFinishing }
        shadowOf(editor).receiveResult(started.intent, shadowOf(removal).resultCode, shadowOf(removal).resultIntent)
        // A condition that is already true idles the looper once, so the editor handles the
        // result.
        waitUntil { true }
    }

    /** Taps the layer list row at position: the layers top first, the background last. */
    private fun selectRow(position: Int) = click(editor.findViewById(R.id.rcv_layer), position)

    @Test
    fun galleryPhotoComesBackCutOutAsANewLayer() {
        editor.findViewById<View>(R.id.btn_insert)!!.performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerFragment } }
        pickFromGallery()
        removeBackground()

        val items = editor.getLayerItems()
        assertEquals(2, items.size)
        // New layers go on top, so the added one is first. Its uri is the cut-out result, not
        // picked, and it keeps the source width of 40.
        val added = items.first() as EditorMenuImageItem
        assertNotEquals(picked, added.uri)
        assertEquals(40, editor.getLayerPreview().getLayerTransformInfo(added.layerId)!!.imageWidth)
    }

    @Test
    fun imageMenuReplaceSwapsTheSelectedLayersImage() {
        val old = editor.getLayerItems().single() as EditorMenuImageItem
        selectRow(0)
        editor.findViewById<View>(R.id.menu_image)!!.findViewById<View>(R.id.btn_replace)!!.performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerFragment } }
        // The default is true, so this passes only if the sheet was given false explicitly.
        assertEquals(false, sheet().requireArguments().getBoolean("KEY_NEW_LAYER", true))
        pickFromGallery()
        removeBackground()

        val now = editor.getLayerItems().single() as EditorMenuImageItem
        assertEquals(old.layerId, now.layerId)
        assertNotEquals(old.uri, now.uri)
        // Replacing the image clears the template's sample flag but keeps the layer id.
        assertFalse(now.isSample)
    }

    @Test
    fun tapToReplaceOpensTheSheetForThePlaceholder() {
        val sample = editor.getLayerItems().single()
        val tap = editor.findViewById<View>(R.id.tap_to_replace)!!
        assertEquals(View.VISIBLE, tap.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap.performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerFragment } }
        assertEquals(false, sheet().requireArguments().getBoolean("KEY_NEW_LAYER", true))
        // The placeholder becomes the selected image, so the sheet's result replaces it.
        assertEquals(sample, editor.selectedImageItem)
    }

    @Test
    fun graphicTapAddsTheGraphicAsALayer() {
        val server = GraphicsServerStub.start()
        editor.findViewById<View>(R.id.btn_insert)!!.performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerFragment } }
        click(sheet().binding.rcvTab, 1)
        val graphics = page("f1").findViewById<RecyclerView>(R.id.rcv_list)
        waitUntil { count(graphics) == 2 }
        click(graphics, 1)

        val items = editor.getLayerItems()
        assertEquals(2, items.size)
        // A graphic is added as the new top layer straight from the server URL, with no removal
        // step.
        assertEquals(Uri.parse("$server/graphics/sharps/sharp_geometric_08.png"), (items.first() as EditorMenuImageItem).uri)
    }

    @Test
    fun backgroundMenuReplaceSetsTheBackgroundImage() {
        selectRow(1)
        editor.findViewById<View>(R.id.menu_background)!!.findViewById<View>(R.id.btn_replace)!!.performClick()
        waitUntil { editor.supportFragmentManager.fragments.any { it is InsertLayerFragment } }
        pickFromGallery()

        val background = editor.getLayerController().backgroundItem
        // The background takes the picked uri as is, without background removal, and drops its
        // colour.
        assertEquals(picked, background.uri)
        assertEquals(null, background.color)
        // The background is not a layer item, so the count stays at one.
        assertEquals(1, editor.getLayerItems().size)
    }
}
