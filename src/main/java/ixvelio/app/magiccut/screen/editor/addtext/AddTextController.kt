package ixvelio.app.magiccut.screen.editor.addtext

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * The short row of text styles, ending with the "see all" tile.
 */
class AddTextController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    private var selectedId: String? = null
    private var callbacks: ((TextItem) -> Unit)? = null
    /**
     * Null until set, so the see-all tile ignores taps until then.
     */
    private var seeAllCallback: (() -> Unit)? = null

    fun setItems(items: List<TextItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedId(id: String) {
        selectedId = id
        requestModelBuild()
    }

    fun setCallbacks(callbacks: (TextItem) -> Unit) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    fun setSeeAllCallback(callback: () -> Unit) {
        seeAllCallback = callback
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            AddTextItemModel()
                .item(item)
                .itemSelected(item.id == selectedId)
                .clickListener { callbacks?.invoke(item) }
                .id(item.id)
                .addTo(this)
        }
        // The see-all tile is always added last, even when items is empty; no style may use the id
        // "see_all", as Epoxy model ids must be unique.
        AddTextShowAllItemModel()
            .clickListener { seeAllCallback?.invoke() }
            .id("see_all")
            .addTo(this)
    }
}
