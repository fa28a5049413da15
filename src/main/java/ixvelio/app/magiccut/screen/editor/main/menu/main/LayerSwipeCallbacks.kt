package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import editormenu.EditorMenuItem

/**
 * A layer row swiped away hands its layer to onSwiped.
 */
class LayerSwipeCallbacks<T : EpoxyModel<*>>(
    private val onSwiped: (EditorMenuItem) -> Unit,
) : EpoxyTouchHelper.SwipeCallbacks<T>() {

    /**
     * The background row cannot be swiped away.
     */
    override fun isSwipeEnabledForModel(model: T): Boolean = model !is LayerGroupItemModel

    override fun onSwipeCompleted(model: T, itemView: View, position: Int, direction: Int) {
        // The cast holds because the layer list builds only LayerItemModel rows and its subclass.
        onSwiped((model as LayerItemModel).item)
    }
}
