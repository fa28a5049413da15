/*
 * For each concept that has an image, passes the activity and the image's optimized path at the
 * preview size onward, then invalidates the preview.
 */
package ixvelio.app.magiccut.screen.home.view

import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.BaseTemplateActivity

suspend fun preloadPreviewImages(template: Template, preview: HomeTemplatePreview) {
    for (concept in template.concepts.orEmpty()) {
        if (concept.image != null) {
            com.bumptech.glide.c_2.U(
                preview.context as BaseTemplateActivity,
                concept.image?.getOptimizePath(preview.optimizeSize).orEmpty()
            )
        }
    }
    preview.invalidate()
}
