/*
 * Handles results returned to the layer editor, with the callback's kind choosing the handling.
 * Kind 0 runs the activity's cached menu action once on RESULT_OK. Any other kind reads a
 * RemovingImageData from the "data" extra and either adds it as a new layer or swaps it into the
 * selected image layer through applyLayerUpdate, passing an old and a new state.
 */
package app.editor.layer

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import concepts.toConcept
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData

class EditorResultCallback(
    private val activity: LayerEditorActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.cachedMenuState?.invoke()
                    // The action is cleared after it runs, so a later result cannot replay it; on
                    // any other result code the cached action is kept.
                    activity.cachedMenuState = null
                }
            }

            else -> {
                // This branch does not check the result code, and a result with no "data" extra
                // does nothing.
                result.data?.getParcelableExtra<RemovingImageData>("data")?.let { removingImageData ->
                    val item = activity.selectedImageItem
                    // With no image layer selected, the result becomes a new layer instead of a
                    // replacement.
                    if (item == null) {
                        activity.addConceptLayer(
                            toConcept(
                                removingImageData,
                                activity.aspectRatio,
                            ), true, true
                        )
                        return@let
                    }

                    val currentInfo = activity.layerPreview.getLayerTransformInfo(item.layerId) ?: return@let
                    // The old state carries the on-screen transform, so the update starts from
                    // what the user sees; the cast assumes the selected id still maps to an image
                    // layer, and any other result throws.
                    val oldState = (activity.findLayerById(item.layerId) as EditorMenuImageItem).copy(
                        transformInfo = currentInfo,
                    )
                    val concept = toConcept(removingImageData, activity.aspectRatio)
                    val image = concept.image ?: return@let
                    val position = concept.position
                    // The rotation, scale and center computed here are discarded below; with an
                    // image 800 wide and an aspect width of 1080, only 800 and 1080 reach the
                    // layer.
                    val newTransformInfo = LayerTransformInfo(
                        position.rotation360,
                        position.sclX,
                        position.sclY,
                        position.center.x,
                        position.center.y,
                        image.width,
                        activity.aspectRatio.width,
                    )
                    // Keep the current placement, only take over the new image and aspect widths
                    val resizedTransformInfo = currentInfo.copy(
                        imageWidth = newTransformInfo.imageWidth,
                        aspectWidth = newTransformInfo.aspectWidth,
                    )

                    // Without an optimized path the layer is left unchanged; a missing label
                    // becomes an empty title.
                    image.getOptimizePath()?.let {
                        val newState = item.copy(
                            uri = it.toUri(),
                            title = concept.label ?: "",
                            transformInfo = resizedTransformInfo,
                            isSample = false,
                        )

                        activity.applyLayerUpdate(oldState, newState, true)
                    }
                }
            }
        }
    }
}
