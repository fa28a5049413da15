package listeners

import android.view.View
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import state.ErrorState

/** The retry button (kind 6: the refine screen). */
class RetryClickListener(private val kind: Int, private val fragment: RemoveBackgroundMainEditorFragment, private val error: ErrorState) : View.OnClickListener {
    /**
     * The error given at creation is the one retried, whatever error is shown when the button is
     * clicked.
     */
    override fun onClick(v: View) = fragment.onRetry(error)
}
