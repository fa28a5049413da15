package app.editor.layer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.common.TextItem
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

/**
 * Takes the text dialog's result: a new text layer, or the edited text of the layer the dialog
 * was opened for (one undo step), sized to the text's measured width.
 */
class AddTextResultListener(
    private val textItem: EditorMenuTextItem?,
    private val activity: LayerEditorActivity,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a TextItem under "data" is ignored.
        val style = result.getParcelable<TextItem>("data") ?: return
        // Measured before branching, so both the new layer and the edited layer get this width.
        val width = TextWidthCalculator.measureScaledWidth(activity, style, activity.aspectRatio)
        if (textItem == null) {
            activity.addLayer(
                EditorMenuTextItem(
                    textItem = style,
                    title = style.text,
                    layerId = View.generateViewId(),
                    transformInfo = LayerTransformInfo(imageWidth = width, aspectWidth = activity.aspectRatio.width),
                )
            )
            return
        }
        // If the layer is gone or is no longer a text layer, nothing changes.
        val old = activity.findLayerById(textItem.layerId) as? EditorMenuTextItem ?: return
        // The preview's current transform wins over the stored one whenever the preview has one.
        val info = activity.layerPreview.getLayerTransformInfo(old.layerId) ?: old.transformInfo
        // First the old state with the current transform, then the new text, which keeps the
        // position and changes only the width.
        activity.applyLayerUpdate(
            old.copy(transformInfo = info),
            old.copy(textItem = style, title = style.text, transformInfo = info.copy(imageWidth = width)),
            true
        )
    }
}
