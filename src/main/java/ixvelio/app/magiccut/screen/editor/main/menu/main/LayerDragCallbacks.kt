package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper

/**
 * Dragging a layer row moves the layer in the list; releasing it reports the new order.
 */
class LayerDragCallbacks<T : EpoxyModel<*>>(
    private val controller: EditorMainMenuEpoxyController,
    private val onDragReleased: () -> Unit,
) : EpoxyTouchHelper.DragCallbacks<T>() {

    /**
     * The background row stays last, so it cannot be dragged.
     */
    override fun isDragEnabledForModel(model: T): Boolean = model !is LayerGroupItemModel

    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: T, itemView: View) {
        // Each step of a drag is mirrored in the controller, so its items match the rows on
        // screen.
        controller.moveLayer(fromPosition, toPosition)
    }

    override fun onDragReleased(model: T, itemView: View) {
        onDragReleased()
    }
}
