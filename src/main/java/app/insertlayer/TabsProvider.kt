/*
 * Supplies values for InsertLayerFragment by the type fixed at construction: 0 gives a TabsAdapter
 * over Tabs, 1 half the stored screen height, 2 the display's pixel height, and others a
 * TabEpoxyController fed Tabs with onDelect as callback.
 */
package app.insertlayer

import androidx.fragment.app.FragmentActivity
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.TabEpoxyController

internal class TabsProvider(private val owner: InsertLayerFragment, private val type: Int) : () -> Any {
    private val screen_height: Int get() = when (type) {
        1 -> owner.screenHeight.value.div(2)
        else -> owner.resources.displayMetrics.heightPixels
    }

    override fun invoke(): Any = when (type) {
        0 -> TabsAdapter(owner.context as FragmentActivity, owner.Tabs)
        1 -> screen_height
        2 -> screen_height
        else -> TabEpoxyController().apply {
            setItems(owner.Tabs)
            callback = owner::onDelect
        }
    }
}
