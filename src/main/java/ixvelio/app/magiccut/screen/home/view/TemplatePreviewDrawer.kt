/*
 * Draws a template's concepts onto a canvas: image concepts come from bitmaps that the activity
 * caches by optimized path, and text concepts are rendered to a bitmap. Both go through the same
 * matrix, which centers the bitmap, scales it to its share of the template width, and then applies
 * rotation, scale and an offset from the normalized center. A concept is skipped when the preview
 * has no template or its image bitmap is not cached yet.
 */
package ixvelio.app.magiccut.screen.home.view

import android.graphics.Canvas
import android.graphics.Matrix
import mapper.map
import render.BitmapUtils
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.BaseTemplateActivity

fun drawTemplatePreview(template: Template, preview: HomeTemplatePreview, canvas: Canvas) {
    for (concept in template.concepts.orEmpty()) {
        concept.image?.let { image ->
            val component = preview.template ?: return@let
            // A bitmap that is not yet cached skips the concept without drawing anything; it
            // appears after the preloader invalidates the preview.
            val bitmap = (preview.context as BaseTemplateActivity).bitmaps[image.getOptimizePath(preview.optimizeSize).orEmpty()] ?: return@let
            // Center the bitmap on the canvas, fit it to the template width, then apply the concept's rotation, scale and offset.
            val matrix = Matrix()
            val left = (canvas.width - bitmap.width) / 2f
            val top = (canvas.height - bitmap.height) / 2f
            matrix.postTranslate(left, top)
            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            // Canvas pixels per template unit. For example, a 600 px canvas and a template 1200
            // wide give 0.5, so an image 400 wide should cover 200 px; an 800 px bitmap then gets
            // a baseRelative of 0.25.
            val scale = canvas.width.toFloat() / component.aspectRatio.width
            val baseRelative = (image.width * scale) / bitmap.width
            matrix.postScale(baseRelative, baseRelative, centerX, centerY)
            val position = concept.position
            matrix.postRotate(position.rotation360, centerX, centerY)
            matrix.postScale(position.sclX, position.sclY, centerX, centerY)
            // The center is normalized so that 0.5 is the middle; a center.x of 0.75 on a 600 px
            // canvas shifts the bitmap 150 px right.
            val x = (position.center.x - .5f) * canvas.width
            val y = (position.center.y - .5f) * canvas.height
            matrix.postTranslate(x, y)
            canvas.drawBitmap(bitmap, matrix, null)
        } ?: concept.text?.let { text ->
            val component = preview.template ?: return@let
            val textItem = text.map()
            // The text bitmap is rendered again on every draw, with no cache lookup.
            val bitmap = BitmapUtils.render(textItem, preview.context)

            val matrix = Matrix()
            val left = (canvas.width - bitmap.width) / 2f
            val top = (canvas.height - bitmap.height) / 2f
            matrix.postTranslate(left, top)
            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            val scale = canvas.width.toFloat() / component.aspectRatio.width
            val baseRelative = (text.width * scale) / bitmap.width
            matrix.postScale(baseRelative, baseRelative, centerX, centerY)
            val position = concept.position
            matrix.postRotate(position.rotation360, centerX, centerY)
            matrix.postScale(position.sclX, position.sclY, centerX, centerY)
            val x = (position.center.x - .5f) * canvas.width
            val y = (position.center.y - .5f) * canvas.height
            matrix.postTranslate(x, y)
            canvas.drawBitmap(bitmap, matrix, null)
        }
    }
}
