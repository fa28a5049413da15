package undostate

import editormenu.EditorMenuItem
import history.LayerAction
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState

/**
 * A layer change: the item after it, the item before it (for updates) and the layer's list index
 * (for adding and removing).
 */
class LayerState(
    @JvmField val type: LayerAction,
    @JvmField val item: EditorMenuItem,
    @JvmField val previousItem: EditorMenuItem?,
    @JvmField val index: Int,
) : UndoRedoLayerState
