/*
 * Turns the editor's background and layer items into a Template model and caches it as JSON under
 * the "CACHE_TEMPLATE" key, and can also read that cache back or clear it. Uri paths and image
 * heights come from FileStorage, while text heights come from rendering the text. saveTemplate
 * first writes a serialized null to the key, then builds the background and concepts, and finally
 * writes the new template. clearCache performs the same null write and then deletes every entry
 * under the storage root.
 */
package app.editor.layer

import android.content.Context
import android.net.Uri

import java.io.File

import app.background.BaseViewModel
import util.AppContextProvider
import app.util.BitmapUtils
import color.colorToHex
import editormenu.EditorMenuItem
import effects.FlipEffects
import mapper.TextItemMapper
import json.TemplateJson
import logging.ErrorLogger
import position.toPosition
import prefs.Settings
import storage.FileStorage
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Attributes
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Effect
import ixvelio.app.magiccut.data.template.Font
import ixvelio.app.magiccut.data.template.Image
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

class TemplateCache(private val storage: FileStorage) : BaseViewModel() {
    
    /**
     * Returns an empty string when storage.resolve gives null, so callers always receive a String.
     */
    suspend fun resolveUriPath(uri: Uri?): String {
        return storage.resolve(uri)?.path ?: ""
    }
    
    suspend fun toBackground(data: EditorMenuBackgroundItem): Background {
        // An Image is built only when the background has a uri; otherwise the background carries
        // just its position and color.
        val image = data.uri?.let { uri ->
            val path = resolveUriPath(uri)
            // Width is taken from the transform, and storage computes the matching height for that
            // width.
            Image(path = path, width = data.transformInfo.imageWidth, height = storage.heightOf(uri, data.transformInfo.imageWidth))
        }
        val position = data.transformInfo.toPosition()
        return Background(
            image = image,
            position = position,
            color = data.color
        )
    }
    
    suspend fun imageItemToConcept(data: EditorMenuImageItem): Concept {
        // The id is left null and isReplaceable mirrors isSample; effects stay null when the item
        // has no outline, shadow or flip.
        val image = Image(
            path = resolveUriPath(data.uri),
            width = data.transformInfo.imageWidth,
            height = storage.heightOf(data.uri, data.transformInfo.imageWidth)
        )
        val position = data.transformInfo.toPosition()
        return Concept(
            id = null,
            image = image,
            position = position,
            label = data.title,
            effects = buildEffects(data),
            isReplaceable = data.isSample
        )
    }
    
    suspend fun toConcepts(data: List<EditorMenuItem>): List<Concept> {
        // Text and image items become concepts in list order, and mapNotNull drops any other item
        // type.
        return data.mapNotNull {
            when (it) {
                is EditorMenuTextItem -> {
                    // The height scales the rendered box to the layer width; for example, a width
                    // of 300 with a 200x50 rendered box gives 300 * 50 / 200 = 75.
                    val text = it.textItem.let { item ->
                        Text(
                            text = item.text,
                            width = it.transformInfo.imageWidth,
                            // The box keeps the rendered text's own shape at that width.
                            height = BitmapUtils.renderText(item, AppContextProvider.getContext()).let { box -> it.transformInfo.imageWidth * box.height / box.width },
                            // Only the first registered font is checked for an exact style and family match.
                            font = TextItemMapper.fonts.entries.let { itx ->
                                val firstMatch = itx.firstOrNull()
                                // On a match, the first entry's key Font is reused as it is.
                                // Otherwise a new Font is built from the style code, taking the
                                // family of any entry whose id matches, or "Inter" if none does.
                                if (firstMatch?.value?.textStyle == item.textStyle && firstMatch.value.id == item.font)
                                    firstMatch.key
                                else Font(
                                    variant = when (item.textStyle) {
                                        // Style codes 0 to 3 map to named variants, and any other
                                        // code falls back to "regular".
                                        0 -> "regular"
                                        1 -> "bold"
                                        2 -> "italic"
                                        3 -> "bold_italic"
                                        else -> "regular"
                                    }, familyName = itx.firstOrNull { itx ->
                                        itx.value.id == item.font
                                    }?.key?.familyName ?: "Inter"
                                )
                            },
                            size = item.textSize,
                            backgroundColor = item.backgroundColor.colorToHex(),
                            fontColor = item.textColor.colorToHex(),
                            letterSpacing = item.characterSpacing,
                            lineSpacing = item.lineSpacing,
                            allCaps = item.allCaps,
                            textAlign = item.textAlignment,
                        )
                    }
                    
                    // Built like an image concept, but with text in place of an image.
                    Concept(
                        id = null,
                        text = text,
                        position = it.transformInfo.toPosition(),
                        effects = buildEffects(it),
                        isReplaceable = it.isSample,
                        label = it.title
                    )
                }
                
                is EditorMenuImageItem -> imageItemToConcept(it)
                
                else -> null
            }
        }
    }
    
    companion object {
        /**
         * Effects are added in a fixed order: outline, shadow, horizontal flip, vertical flip. An
         * empty result becomes null; for example, scaleX -1 with no outline or shadow gives only
         * HORIZONTAL.
         */
        private fun buildEffects(item: EditorMenuItem): ArrayList<Effect>? {
            val effects = arrayListOf<Effect>()
            
            // The outline's size is converted to a Float for Attributes.
            if (item.outline != LayerOutline.None) {
                effects.add(
                    Effect(
                        "outline",
                        Attributes(
                            size = item.outline.size.toFloat(),
                            color = item.outline.color.colorToHex(),
                            blur = item.outline.blur
                        ),
                    )
                )
            }
            
            // The shadow's intensity is stored in the size attribute.
            if (item.shadow != LayerShadow.None) {
                effects.add(
                    Effect(
                        "shadow",
                        Attributes(
                            blur = item.shadow.blur,
                            size = item.shadow.intensity,
                            color = item.shadow.color.colorToHex(),
                            deltaCenterX = item.shadow.deltaCenterX,
                            deltaCenterY = item.shadow.deltaCenterY
                        ),
                    )
                )
            }
            
            // A negative scale marks a mirrored layer, and when both scales are negative both
            // flips are added.
            if (item.transformInfo.scaleX < 0.0f) {
                effects.add(FlipEffects.HORIZONTAL)
            }
            
            if (item.transformInfo.scaleY < 0.0f) {
                effects.add(FlipEffects.VERTICAL)
            }
            
            return effects.ifEmpty { null }
        }
        
        /**
         * Reads the "snap_edit" preferences directly, treating a missing or blank value as no
         * cache.
         */
        fun loadCachedTemplate(): Template? {
            val context = AppContextProvider.getContext()
            return try {
                val json = context.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).getString(
                    "CACHE_TEMPLATE", null
                )?.takeIf { it.isNotBlank() }
                // A parse failure is caught below, logged, and reported as null.
                json?.let { TemplateJson().fromJson(Template::class.java, it) }
            } catch (e: Exception) {
                ErrorLogger.handleRecordException(e)
                null
            }
        }
    }
    
    fun clearCache() {
        val application = Settings.application()
        try {
            // A failed write is only logged, so file deletion still runs.
            Settings.put(application, "CACHE_TEMPLATE", TemplateJson().toJson(null))
        } catch (e: Exception) {
            ErrorLogger.handleRecordException(e)
        }
        // Only the children of the root are deleted recursively, and the root itself stays; if
        // listFiles returns null, nothing is deleted.
        File(
            storage.rootPath
        ).listFiles()?.forEach {
            it.deleteRecursively()
        }
    }
    
    suspend fun saveTemplate(
        background: EditorMenuBackgroundItem,
        items: List<EditorMenuItem>,
        aspectRatio: AspectRatio
    ) {
        // The previously cached template is cleared before the new one is built.
        val application = Settings.application()
        try {
            // The old cache is overwritten before building, so if building throws, the key is left
            // holding a serialized null.
            Settings.put(application, "CACHE_TEMPLATE", TemplateJson().toJson(null))
        } catch (e: Exception) {
            ErrorLogger.handleRecordException(e)
        }
        // The id is the current time in milliseconds as a string.
        Template(
            aspectRatio = aspectRatio,
            background = toBackground(background),
            concepts = toConcepts(items),
            id = System.currentTimeMillis().toString()
        ).also {
            val savedApplication = Settings.application()
            try {
                // A failed write is only logged, so the caller gets no sign that the template was
                // not stored.
                Settings.put(savedApplication, "CACHE_TEMPLATE", TemplateJson().toJson(it))
            } catch (e: Exception) {
                ErrorLogger.handleRecordException(e)
            }
        }
    }
}
