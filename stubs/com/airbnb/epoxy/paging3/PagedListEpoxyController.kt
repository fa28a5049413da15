// Stands for epoxy-paging's PagedListEpoxyController under the paging3 package the app names it by,
// which no served library has: an EpoxyController that builds one model per item of the list it is given.
package com.airbnb.epoxy.paging3

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

abstract class PagedListEpoxyController<T : Any> : EpoxyController() {
    /**
     * A plain list here; epoxy-paging takes submitList(PagedList).
     */
    var items: List<T?> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    override fun buildModels() = items.forEachIndexed { i, item -> add(buildItemModel(i, item)) }
}
