package editor

import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import tl.FragmentCallback

/** Buttons of the refine screen: 0 back, 1 save, 2 reset, 3 crop, 4 undo, 5 redo. */
class EditorClickListener(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val pad = fragment.binding.vSnapPad
        when (kind) {
            0 -> fragment.onBackClicked()
            1 -> pad.processBitmap(FragmentCallback(fragment, 3))
            2 -> fragment.cutoutViewModel.retryCutout()
            3 -> pad.processMask(FragmentCallback(fragment, 4))
            // Undo prefers the pad's own stroke history, and the view model steps back only when
            // the pad has none. Redo follows the same rule.
            4 -> if (pad.canUndo()) pad.undo() else fragment.viewModel.undo()
            else -> if (pad.binding.brushView.redoStack.isNotEmpty()) pad.redo() else fragment.viewModel.redo()
        }
        // Back, save, reset and crop stop here; only undo and redo, kind 4 and above, refresh the
        // buttons and resync the cut-out.
        if (kind < 4) return
        fragment.updateUndoRedoState()
        // The cut-out's state follows the history, so the pad shows the same when it comes back from the crop screen.
        val shown = fragment.viewModel.viewState.value
        fragment.cutoutViewModel.updateCutout(shown.mask, shown.maskPath, shown.cropRect, false)
    }
}
