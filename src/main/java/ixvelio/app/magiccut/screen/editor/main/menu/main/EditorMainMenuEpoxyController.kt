package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import editormenu.EditorMenuItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem

/**
 * The layer list: one row per layer, the top layer first, and the background row last.
 */
class EditorMainMenuEpoxyController : EpoxyController() {
    private val layers = mutableListOf<EditorMenuItem>()
    private var callbacks: ((View, EditorMenuItem) -> Unit)? = null

    val items: List<EditorMenuItem>
        get() = layers

    lateinit var backgroundItem: EditorMenuBackgroundItem
        private set

    fun setCallbacks(callbacks: (View, EditorMenuItem) -> Unit) {
        this.callbacks = callbacks
        requestModelBuild()
    }

    /**
     * A background item replaces the background row; any other layer is put at position.
     */
    fun addLayer(item: EditorMenuItem, position: Int) {
        if (item is EditorMenuBackgroundItem) {
            backgroundItem = item
        } else {
            // A position beyond the end appends the layer as the bottom row; the background never
            // enters this list.
            layers.add(position.coerceAtMost(layers.size), item)
        }
        requestModelBuild()
    }

    fun refreshLayer(item: EditorMenuItem) {
        if (item is EditorMenuBackgroundItem) {
            backgroundItem = item
        } else {
            val index = indexOf(item)
            // A layer whose layerId is not listed is ignored, and no rebuild is requested.
            if (index < 0) return
            layers[index] = item
        }
        requestModelBuild()
    }

    /**
     * Layers match by layerId, not by equality, so an edited copy of a layer finds its old row.
     */
    fun indexOf(item: EditorMenuItem): Int = layers.indexOfFirst { it.layerId == item.layerId }

    fun removeLayer(item: EditorMenuItem) {
        // Every row with that layerId goes; a background item matches none of them and only causes
        // a rebuild.
        layers.removeAll { it.layerId == item.layerId }
        requestModelBuild()
    }

    fun bringToFront(item: EditorMenuItem) {
        moveLayer(indexOf(item), 0)
        requestModelBuild()
    }

    fun bringToBack(item: EditorMenuItem) {
        moveLayer(indexOf(item), layers.size - 1)
        requestModelBuild()
    }

    /**
     * Moves a layer within the list, as a dragged row does.
     */
    fun moveLayer(from: Int, to: Int) {
        // An index out of range, such as -1 from indexOf for an unknown layer, leaves the order
        // unchanged. No rebuild is requested here; bringToFront and bringToBack request their own.
        if (from !in layers.indices || to !in layers.indices) return
        layers.add(to, layers.removeAt(from))
    }

    override fun buildModels() {
        // One read of callbacks serves every model built in this pass.
        val callbacks = callbacks
        layers.forEach { item ->
            LayerItemModel(item, callbacks).id(item.layerId).addTo(this)
        }
        // The background row appears only once a background item has been added.
        if (this::backgroundItem.isInitialized) {
            LayerGroupItemModel(backgroundItem, callbacks).id(backgroundItem.layerId).addTo(this)
        }
    }
}
