package gesture

import history.LayerAction
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import layerutil.copyLayer

/**
 * Records a finished move, pinch or turn of a layer on the preview as one undo step. kind is the
 * editor's listener kind (5: the preview's transform end).
 */
class LayerTransformListener(
    private val activity: LayerEditorActivity,
    private val kind: Int,
) : (Int, LayerTransformInfo, LayerTransformInfo) -> Unit {
    override fun invoke(layerId: Int, before: LayerTransformInfo, after: LayerTransformInfo) {
        // A layer removed before the gesture ends records no step.
        val item = activity.findLayerById(layerId) ?: return
        // Both states come from the current item with only transformInfo swapped, so undo restores
        // just the transform.
        activity.pushUndoState(item.copyLayer(transformInfo = before), item.copyLayer(transformInfo = after), LayerAction.TRANSFORM)
    }
}
