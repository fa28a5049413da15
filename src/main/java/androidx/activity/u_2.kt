package androidx.activity

import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** Back press on the refine screen. */
class u_2(private val fragment: RemoveBackgroundMainEditorFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.onBackClicked()
}
