package ixvelio.app.magiccut.screen.editor.addtext

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * The grid of all text styles, one style per cell.
 */
class AddTextAllStyleController : EpoxyController() {
    private var items: List<TextItem> = emptyList()
    /**
     * Null until set, so no tile is marked selected.
     */
    private var selectedId: String? = null
    private var callbacks: ((TextItem) -> Unit)? = null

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

    /**
     * Every style spans one column whatever the grid's span count. item.id is the model id, so ids
     * must be unique; Epoxy rejects duplicates unless duplicate filtering is on.
     */
    override fun buildModels() {
        items.forEach { item ->
            AddTextItemModel()
                .item(item)
                .itemSelected(item.id == selectedId)
                .clickListener { callbacks?.invoke(item) }
                .id(item.id)
                .spanSizeOverride { _, _, _ -> 1 }
                .addTo(this)
        }
    }
}
