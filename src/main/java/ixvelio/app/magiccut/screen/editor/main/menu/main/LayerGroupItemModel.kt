package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import editormenu.EditorMenuItem

/**
 * Row of the background, the base under all other layers. It is listed last and is neither
 * dragged nor swiped away.
 */
class LayerGroupItemModel(
    item: EditorMenuItem,
    callbacks: ((View, EditorMenuItem) -> Unit)?,
) : LayerItemModel(item, callbacks)
