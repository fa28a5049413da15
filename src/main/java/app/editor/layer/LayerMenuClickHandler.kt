/*
 * Turns clicks from the editor's menus into calls on LayerEditorActivity. onItemClickListener
 * binds a menu kind into a click lambda, and handleItemClick dispatches first on that kind and
 * then on the clicked view id, falling back to handleLayerMenuClick in most branches.
 * onLayerMenuClicked looks up a layer by id before acting on it. The style lambdas apply text
 * outline, shadow and colour changes through calls that record undo states.
 */
package app.editor.layer

import android.graphics.Color
import android.view.View
import editormenu.EditorMenuItem
import layerutil.copyLayer
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import history.LayerAction as UndoKind

internal class LayerMenuClickHandler(private val activity: LayerEditorActivity) {

    // kind 0 handles the replace button, 2 the layer list, 6 the text options, any other the transform options
    private fun handleItemClick(kind: Int, view: View, item: EditorMenuItem) {
        // Kind 13, the background menu, is also handled here, and the final branch catches every
        // kind not listed.
        when (kind) {
            2 -> {
                when (view.id) {
                    R.id.ic_eye -> activity.toggleVisibility(item)
                    R.id.ic_lock -> activity.toggleLock(item)
                    else -> {
                        // Any other tap in a layer-list row passes an "asset_type" pair naming the
                        // layer type, empty for other types, and then selects the layer without
                        // forcing.
                        com.bumptech.glide.e_2.c(
                            "asset_type" to when (item) {
                                is EditorMenuImageItem -> "image"
                                is EditorMenuTextItem -> "text"
                                is EditorMenuBackgroundItem -> "background"
                                else -> ""
                            }
                        )
                        activity.selectLayer(item.layerId, forced = false)
                    }
                }
            }

            0 -> {
                if (view.id == R.id.btn_replace) {
                    // Kind 0 assumes image items; a replace tap on any other item type throws on
                    // the cast.
                    activity.showNewLayerDialog(item as EditorMenuImageItem)
                } else {
                    activity.handleLayerMenuClick(view, item)
                }
            }

            13 -> {
                // Background menu: replace opens the background sheet, delete resets the
                // background.
                when (view.id) {
                    R.id.btn_replace -> activity.showAddLayerSheet()
                    R.id.option_delete -> EditorActionRunnable(activity, 3).invoke()
                    else -> activity.handleLayerMenuClick(view, item)
                }
            }

            6 -> {
                when (view.id) {
                    R.id.option_edit_text, R.id.option_alignment -> {
                        // Edit text and alignment open the same dialog; only the style option asks
                        // for its style items.
                        activity.openAddTextDialog(item as EditorMenuTextItem)
                    }

                    R.id.option_style -> {
                        activity.openAddTextDialog(item as EditorMenuTextItem, styleItems = true)
                    }

                    else -> activity.handleLayerMenuClick(view, item)
                }
            }

            else -> {
                // Unlike the other branches, ids not matched here are ignored rather than passed
                // to handleLayerMenuClick.
                when (view.id) {
                    R.id.btn_reset -> {
                        // Reset reapplies the transform stored on the menu item, so on-canvas
                        // moves made since that item was captured are dropped.
                        activity.layerPreview.setLayerTransform(item.layerId, item.transformInfo)
                    }

                    R.id.transform_flip_horizontal -> {
                        activity.layerPreview.flipHorizontal(item.layerId)
                    }

                    R.id.transform_flip_vertical -> {
                        activity.layerPreview.flipVertical(item.layerId)
                    }

                    R.id.transform_90 -> {
                        activity.layerPreview.rotateLayerBy90(item.layerId)
                    }

                    R.id.switch_on_off -> {
                        activity.toggleLock(item)
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new lambda that captures kind, so every menu gets a listener bound to its
     * own branch.
     */
    fun onItemClickListener(kind: Int): (View, EditorMenuItem) -> Unit = { view: View, item: EditorMenuItem ->
        handleItemClick(kind, view, item)
    }

    val onLayerMenuClicked: (View, Int) -> Unit = { view: View, id: Int ->
        val selectedItem = activity.findLayerById(id)
        if (selectedItem != null) {
            when (view.id) {
                R.id.tv_duplicate -> activity.duplicateLayer(selectedItem)
                R.id.tv_lock -> {
                    // Here toggleLock receives a copy whose lock is already flipped, while the
                    // layer-list branch passes the item as is; the layer is then reselected with
                    // forced set.
                    val newItem = selectedItem.copyLayer(isLocked = !selectedItem.isLocked)
                    activity.toggleLock(newItem)
                    activity.selectLayer(newItem.layerId, forced = true)
                }

                R.id.tv_bring_front -> {
                    // Both reorder branches follow the layerController call with
                    // updatePreviewLayerIds; keep the two calls together when changing either
                    // branch.
                    activity.layerController.bringToFront(selectedItem)
                    activity.updatePreviewLayerIds()
                }

                R.id.tv_bring_back -> {
                    activity.layerController.bringToBack(selectedItem)
                    activity.updatePreviewLayerIds()
                }

                R.id.tv_delete -> activity.deleteLayer(selectedItem, true)
            }
        }
    }

    val onTextStrokeChanged: (EditorMenuItem, LayerOutline) -> Unit = { item: EditorMenuItem, style: LayerOutline ->
        val updatedItems = activity.updateLayerProperties(layerId = item.layerId, outline = style)
        updatedItems?.let {
            activity.pushUndoState(it.first, it.second, UndoKind.OUTLINE)
        }
    }

    val onTextShadowChanged: (EditorMenuItem, LayerShadow) -> Unit = { item: EditorMenuItem, style: LayerShadow ->
        val updatedItems = activity.updateLayerProperties(layerId = item.layerId, shadow = style)
        updatedItems?.let {
            activity.pushUndoState(it.first, it.second, UndoKind.SHADOW)
        }
    }

    val onTextColorChanged: (EditorMenuTextItem, String) -> Unit = { item: EditorMenuTextItem, s: String ->
        val newTransformInfo = activity.layerPreview.getLayerTransformInfo(item.layerId)
        if (newTransformInfo != null) {
            activity.applyLayerUpdate(item, item.copy(
                textItem = item.textItem.copy(textColor = Color.parseColor(s)),
                transformInfo = newTransformInfo
            ), true)
        }
    }
}
