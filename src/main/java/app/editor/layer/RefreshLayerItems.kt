/*
 * Saves the editor's state as a template through sessionSaver: the rebuilt background item, every
 * layer copied with its live transform from the preview, and the aspect ratio.
 */
package app.editor.layer

import layerutil.copyLayer
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.refreshLayerItems() {
    val state = sessionSaver
    val background = buildBackgroundItem()
    val layerItems = layerItems.map { item ->
        item.copyLayer(transformInfo = layerPreview.getLayerTransformInfo(item.layerId))
    }
    state.saveTemplate(background, layerItems, aspectRatio)
}
