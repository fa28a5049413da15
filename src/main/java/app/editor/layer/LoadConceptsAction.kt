/*
 * Fills the editor with a template's concepts after a configured startup delay. Image concepts are
 * delegated to addConceptLayer. Text concepts become text layers whose transform is rebuilt from
 * the template position and the rendered text width. Concepts with neither an image nor text are
 * skipped. updateTapToReplace runs once, after every concept has been processed.
 */
package app.editor.layer

import android.view.View
import config.NetworkState
import kotlinx.coroutines.delay
import mapper.map
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import kotlin.math.sign

class LoadConceptsAction(
    private val concepts: List<Concept>,
    private val activity: LayerEditorActivity
) {

    suspend operator fun invoke() {
        val config = NetworkState.editorConfig.value

        // The wait comes from the editor config held in NetworkState and is read once per call.
        delay(config.editorInitialLoadingTime)

        concepts.forEach { concept ->
            if (concept.image != null) {
                activity.addConceptLayer(concept, false, false)
            } else {
                concept.text?.let { text ->
                    val layer = EditorMenuTextItem(
                        layerId = View.generateViewId(),
                        textItem = text.map(),
                        transformInfo = concept.position.let { position ->
                            val measuredWidth = TextWidthCalculator.measureScaledWidth(
                                activity,
                                text.map(),
                                activity.aspectRatio
                            )
                            // Scale converts the template's target width into a factor of the
                            // measured width, and the sign of sclX or sclY keeps any mirroring.
                            // For example, a text width of 300, a position scale of 1.5, a
                            // measured width of 450 and a negative sclX give a scaleX of -1.0.
                            LayerTransformInfo(
                                rotation = position.rotation360,
                                scaleX = (text.width * position.scale / measuredWidth)
                                        * position.sclX.sign,
                                scaleY = (text.width * position.scale / measuredWidth)
                                        * position.sclY.sign,
                                centerX = position.center.x,
                                centerY = position.center.y,
                                imageWidth = measuredWidth,
                                aspectWidth = activity.aspectRatio.width
                            )
                        },
                        title = concept.label ?: text.content.orEmpty()
                    )
                    activity.addLayer(layer, false, false)
                }
            }
        }
        activity.updateTapToReplace()
    }
}
