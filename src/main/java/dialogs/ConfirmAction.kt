package dialogs

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** Confirmed leaving (kind 19: the refine screen closes without a result). */
class ConfirmAction(private val fragment: RemoveBackgroundMainEditorFragment, private val kind: Int) : () -> Unit {
    /**
     * kind is not read. Every kind finishes the host, and nothing happens when the fragment has no
     * activity.
     */
    override fun invoke() {
        fragment.activity?.finish()
    }
}
