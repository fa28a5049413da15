package ixvelio.app.magiccut.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import app.editor.layer.TemplateCache
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import storage.FileStorage
import java.io.File

/**
 * Native graphics, so the PNG is really encoded and decoded and the size read back is real.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionCacheTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savedDesignComesBackWithItsLayersAndIsGoneAfterClear() = runBlocking {
        val photo = File(context.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cache = TemplateCache(FileStorage(context))
        // A negative scaleX marks a mirrored layer. It is stored as is and also shows up as
        // isFlipHorizontal.
        val image = EditorMenuImageItem(
            uri = Uri.fromFile(photo), title = "Photo", layerId = 7,
            transformInfo = LayerTransformInfo(30f, -1.5f, 1.5f, 0.25f, 0.75f, 40, 100),
            shadow = LayerShadow.BelowRight, isSample = true,
        )
        val text = EditorMenuTextItem(
            textItem = TextItem(id = "t", text = "Hello", textColor = Color.RED, font = 0),
            title = "Hello", layerId = 8, transformInfo = LayerTransformInfo(imageWidth = 50, aspectWidth = 100),
        )
        // The background travels apart from the layer list and becomes the template's background
        // color.
        val background = EditorMenuBackgroundItem(color = "#FF00FF00", title = "Background", layerId = 1)

        cache.saveTemplate(background, listOf(image, text), AspectRatio(100, 150))
        // The template is read back through the companion, not through the instance that saved it.
        val template = TemplateCache.loadCachedTemplate()!!

        assertEquals(AspectRatio(100, 150), template.aspectRatio)
        assertEquals("#FF00FF00", template.background.color)
        val (imageConcept, textConcept) = template.concepts
        assertEquals("Photo", imageConcept.label)
        // isSample on the layer comes back as isReplaceable on its concept.
        assertEquals(true, imageConcept.isReplaceable)
        assertEquals(30f, imageConcept.position.rotation360)
        assertEquals(-1.5f, imageConcept.position.sclX)
        assertEquals(0.75f, imageConcept.position.center.y)
        assertTrue(imageConcept.isFlipHorizontal)
        // The shadow's size is the preset's intensity.
        assertEquals(LayerShadow.BelowRight.intensity, imageConcept.shadow!!.size)
        // The image is kept as a copy under the cache's own folder.
        assertEquals(1, File(FileStorage(context).rootPath).list()!!.size)
        // It comes back at its own shape (here shrunk to the layer's 40 units: 40x20).
        val back = BitmapFactory.decodeFile(imageConcept.image!!.getOptimizePath())
        assertEquals(listOf(40, 20), listOf(back.width, back.height))
        assertEquals("Hello", textConcept.text!!.content)
        assertEquals("#FFFF0000", textConcept.text!!.fontColor)
        // The text box keeps the text's own shape: a one-line word is lower than it is wide.
        assertTrue(textConcept.text!!.height in 1 until 50)

        cache.clearCache()
        // After clearing, nothing is loaded.
        assertNull(TemplateCache.loadCachedTemplate())
    }
}
