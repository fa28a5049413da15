package editor

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Standard tier chosen: runs the pending save once the editor is started again. */
class DownloadConfirmCoroutine(
    private val onConfirmed: () -> Unit,
    private val activity: LayerEditorActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls onConfirmed directly, without suspending, in whatever context the scope runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = onConfirmed()
}
