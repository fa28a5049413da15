package app.editor.layer

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens the resize screen for the current design. */
class ResizeCoroutine(
    private val activity: LayerEditorActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only delegates; the suspend wrapper lets a launch run it as a coroutine body.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.launchResize()
}
