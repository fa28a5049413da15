package ixvelio.app.magiccut.util

import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import java.util.Stack

/**
 * The editor's history: done steps on undoStack (latest on top), undone ones on redoStack.
 */
class UndoRedoStack {
    /**
     * These are plain fields, so Java callers use the stacks directly with no getter.
     */
    @JvmField
    val undoStack = Stack<UndoRedoLayerState>()

    @JvmField
    val redoStack = Stack<UndoRedoLayerState>()

    // The latest step still applied, or null when there is none.
    fun currentState(): UndoRedoLayerState? = if (undoStack.isEmpty()) null else undoStack.peek()
}
