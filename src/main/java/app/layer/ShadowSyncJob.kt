/*
 * Waits 100 ms, then copies the item's shadow and outline settings onto the layer view.
 */
package app.layer

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import kotlinx.coroutines.delay

class ShadowSyncJob(
    private val view: EditorLayerView,
    private val item: EditorMenuImageItem
) {

    suspend fun execute() {
        delay(100)
        val shadow = item.shadow
        view.shadow = shadow
        view.outline = item.outline
    }
}
