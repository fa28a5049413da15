package items

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** The camera tile at the head of the picker grid. */
class ThumbnailItemModel(private val clickListener: View.OnClickListener) : EpoxyModelWithHolder<ThumbnailItemHolder>() {

    override fun getDefaultLayout() = R.layout.picker_thumbnail_item_view

    override fun createNewHolder(parent: ViewParent) = ThumbnailItemHolder()

    override fun bind(holder: ThumbnailItemHolder) {
        // The whole tile is the touch target; the listener is set on each bind because Epoxy
        // reuses holders.
        holder.view.setOnClickListener(clickListener)
    }
}

class ThumbnailItemHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }
}
