package brush

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** After a brush stroke: the view model keeps the pad's stroke stacks, the undo buttons follow. */
class BrushChangeCallback(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val brushView = fragment.binding.vSnapPad.binding.brushView
        fragment.viewModel.erasedStack = brushView.undoStack
        fragment.viewModel.restoredStack = brushView.redoStack
        // Runs after both stacks are stored, so the undo and redo buttons reflect this stroke.
        fragment.updateUndoRedoState()
    }
}
