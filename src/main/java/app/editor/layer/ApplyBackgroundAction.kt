/*
 * Replaces the editor's background layer with one built from a template Background, taking its
 * color and optimized image path. A transform is mapped from the template only when both a
 * position and an image are present. The change goes through applyLayerUpdate with undo and merge
 * turned off, so it is not recorded in history.
 */
package app.editor.layer

import android.net.Uri
import ixvelio.app.magiccut.data.template.Background
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

class ApplyBackgroundAction(
    private val background: Background,
    private val activity: LayerEditorActivity
) {

    operator fun invoke() {
        // Both values are needed: the image supplies the width and the position supplies rotation,
        // scale and center. If either is missing, a default LayerTransformInfo is used.
        val info = if (background.position != null && background.image != null) {
            val size = background.image!!
            val transform = background.position!!
            LayerTransformInfo(
                rotation = transform.rotation360,
                scaleX = transform.sclX,
                scaleY = transform.sclY,
                centerX = transform.center.x,
                centerY = transform.center.y,
                imageWidth = size.width,
                aspectWidth = activity.aspectRatio.width
            )
        } else {
            LayerTransformInfo()
        }
        val layer = activity.createBackgroundItem().copy(
            color = background.color,
            uri = background.image?.getOptimizePath()?.let(Uri::parse),
            transformInfo = info
        )
        // The old state comes from the current background item, so the replacement compares
        // against what is on screen now.
        activity.applyLayerUpdate(
            old = activity.buildBackgroundItem(),
            new = layer,
            allowUndo = false,
            allowMerge = false
        )
    }
}
