/*
 * Rescales every layer's transform after the canvas aspect ratio changes. It first snapshots each
 * layer with its current preview transform, then switches the activity to the target ratio. Next
 * it computes the new canvas size in the original pixel units, using either FILL or FIT, and
 * remaps each center, scale and width into that size. Finally it writes the results back to the
 * preview. A scaleMode other than "FILL" or "FIT" throws.
 */
package app.editor.layer

import android.util.Size
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

class ResizeLayersAction(
    private val activity: LayerEditorActivity,
    private val result: ResizeActivity.ResizeResult
) {

    suspend operator fun invoke() {

        // Transforms are captured before updateAspectRatio so that they still describe the old
        // canvas.
        val listOld = activity.layerItems.map {
            val info = activity.layerPreview.getTransformInfo(it.layerId)
            Pair(it, info)
        }

        activity.updateAspectRatio(result.targetRatio)
        val ratio = result.targetRatio.width / result.targetRatio.height.toFloat()
        val size = when (result.scaleMode) {
            // FILL
            "FILL" -> if (result.originalRatio.width.toFloat() / result.originalRatio.height.toFloat() < ratio) {
                Size((result.originalRatio.height * ratio).toInt(), result.originalRatio.height)
            } else {
                Size(result.originalRatio.width, (result.originalRatio.width / ratio).toInt())
            }

            // FIT
            "FIT" -> if (result.originalRatio.width.toFloat() / result.originalRatio.height.toFloat() > ratio) {
                Size((result.originalRatio.height * ratio).toInt(), result.originalRatio.height)
            } else {
                Size(result.originalRatio.width, (result.originalRatio.width / ratio).toInt())
            }

            else -> error("Illegal Resize Type: ${result.scaleMode}")
        }

        val listNew = listOld.map {
            Pair(
                it.first,
                it.second?.let { old ->
                    val centerX =
                        (old.centerX - 0.5f) * result.originalRatio.width / size.width + 0.5f
                    val centerY =
                        (old.centerY - 0.5f) * result.originalRatio.height / size.height + 0.5f
                    // The width is re-expressed in the original canvas width's units, and
                    // aspectWidth below is set to match.
                    val imageWidth = result.originalRatio.width * old.imageWidth / old.aspectWidth
                    val scale = (result.originalRatio.width.toFloat() / size.width)
                    old.copy(
                        scaleX = old.scaleX * scale,
                        scaleY = old.scaleY * scale,
                        centerX = centerX,
                        centerY = centerY,
                        imageWidth = imageWidth,
                        aspectWidth = result.originalRatio.width
                    )
                }
            )
        }
        // Layers whose transform was null in the snapshot keep whatever the preview already has.
        listNew.forEach { item ->
            item.second?.let { info ->
                activity.layerPreview.setLayerTransform(item.first.layerId, info)
            }
        }
    }
}
