package app.dispatch

import ixvelio.app.magiccut.screen.removebg.customview.BrushStroke
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.util.Stack
import tl.MainEditorViewModel

// The refine screen under the names its history dispatch (DispatchLambda's last kind) calls: the
// undo buttons follow, and the view model keeps the brush pad's stroke stacks.
fun RemoveBackgroundMainEditorFragment.onHistoryChanged() = updateUndoRedoState()

fun RemoveBackgroundMainEditorFragment.viewModel(): MainEditorViewModel = viewModel

/**
 * Undo maps to the erased strokes. The cast is unchecked, so a wrong element type fails only when
 * a stroke is read.
 */
@Suppress("UNCHECKED_CAST")
var MainEditorViewModel.undoStack: Stack<*>?
    get() = erasedStack
    set(value) { erasedStack = value as Stack<BrushStroke>? }

/**
 * Redo maps to the restored strokes, with the same unchecked cast.
 */
@Suppress("UNCHECKED_CAST")
var MainEditorViewModel.redoStack: Stack<*>?
    get() = restoredStack
    set(value) { restoredStack = value as Stack<BrushStroke>? }
