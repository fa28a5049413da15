/*
 * Selects a layer in the preview and shows the menu panel that matches its type, optionally after
 * a 150 ms pause.
 */
package app.editor.layer

import kotlinx.coroutines.delay
import layerutil.copyLayer
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem

internal suspend fun selectLayerDelayed(
    withDelay: Boolean,
    activity: LayerEditorActivity,
    layerId: Int
) {
    if (withDelay) delay(150)

    // The layer must exist both in the preview and in the activity's list, or nothing changes; the
    // copy carries the live transform, so the menu shows the current placement.
    val info = activity.layerPreview.getLayerTransformInfo(layerId) ?: return
    val updated = activity.findLayerById(layerId)
        ?.copyLayer(transformInfo = info) ?: return

    activity.apply {
        layerPreview.clearSelection()
        layerPreview.selectLayer(updated.layerId)

        // Show the appropriate menu panel for the layer type
        when (updated) {
            is EditorMenuImageItem -> {
                showMenuPanels(showImageMenu = true)
                binding.menuImage.setItem(updated)
                // Each panel is scrolled back to its start after it receives the item.
                binding.menuImage.scrollView?.scrollTo(0, 0)
            }

            is EditorMenuTextItem -> {
                showMenuPanels(showTextMenu = true)
                binding.menuText.setItem(updated)
                binding.menuText.scrollView?.scrollTo(0, 0)
            }

            is EditorMenuBackgroundItem -> {
                showMenuPanels(showBackgroundMenu = true)
                binding.menuBackground.setItem(updated)
                binding.menuBackground.scrollView?.scrollTo(0, 0)
            }
        }

        // This runs after the panel switch, and also for layer types that none of the branches
        // match.
        updateTapToReplace()
    }
}
