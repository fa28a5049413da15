package ixvelio.app.magiccut.screen.removebg.editor

import androidx.activity.OnBackPressedCallback

/** Back press on the refine screen. */
class RemoveBackgroundBackCallback(private val fragment: RemoveBackgroundMainEditorFragment) : OnBackPressedCallback(true) {
    /**
     * The callback is enabled from creation, so every back press goes to the fragment instead of
     * closing the screen.
     */
    override fun handleOnBackPressed() = fragment.onBackClicked()
}
