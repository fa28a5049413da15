package items

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** Shown in the picker grid when no album is selected, i.e. the device holds no photos to show. */
class SelectedItemModel(private val clickListener: View.OnClickListener) : EpoxyModelWithHolder<SelectedItemHolder>() {

    override fun getDefaultLayout() = R.layout.picker_selected_item_view

    override fun createNewHolder(parent: ViewParent) = SelectedItemHolder()

    override fun bind(holder: SelectedItemHolder) {
        // The whole item is the touch target.
        holder.view.setOnClickListener(clickListener)
    }

    /**
     * Takes every span, so the message fills a whole row whatever the grid's column count.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
}

class SelectedItemHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }
}
