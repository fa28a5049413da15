// Stands for epoxy-paging3's PagingDataEpoxyController (com.airbnb.android:epoxy-paging3), which Maven
// Central does not serve: an EpoxyController that builds one model per item of the PagingData it is given.
package com.airbnb.epoxy.paging3

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

abstract class PagingDataEpoxyController<T : Any>(itemDiffCallback: DiffUtil.ItemCallback<T>) : EpoxyController() {
    private var itemModels: List<EpoxyModel<*>> = emptyList()

    private val differ = AsyncPagingDataDiffer(itemDiffCallback, object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = requestModelBuild()
        override fun onRemoved(position: Int, count: Int) = requestModelBuild()
        override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
        override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
    })

    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) = super.add(models)

    final override fun buildModels() {
        // Every item's model is rebuilt on each change; epoxy-paging3 caches models per item.
        itemModels = List(differ.itemCount) { buildItemModel(it, differ.peek(it)) }
        addModels(itemModels)
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        // Reading the item tells paging how far the list is shown, so the next page loads in time.
        val index = itemModels.indexOfFirst { it === boundModel }
        if (index >= 0) differ.getItem(index)
    }
}
