package errors

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import state.ErrorState

/** Retry chosen in an error message (kind 7: the refine screen). */
class RetryCallback(private val kind: Int, private val fragment: RemoveBackgroundMainEditorFragment, private val error: ErrorState) : () -> Unit {
    /**
     * Every retry hands the stored error to onRetry, whatever the kind.
     */
    override fun invoke() = fragment.onRetry(error)
}
