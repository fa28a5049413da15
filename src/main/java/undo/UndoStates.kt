package undo

import editormenu.EditorMenuItem
import history.LayerAction
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import undostate.LayerState

/**
 * Defaults to no previous item and index 0, for changes that need neither.
 */
fun createUndoState(
    item: EditorMenuItem,
    action: LayerAction,
    originalItem: EditorMenuItem? = null,
    itemPosition: Int = 0,
): UndoRedoLayerState = LayerState(action, item, originalItem, itemPosition)
