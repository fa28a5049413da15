package undostate

import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

// A canvas resize in the undo history.
class ResizeState(@JvmField val resizeResult: ResizeActivity.ResizeResult) : UndoRedoLayerState
