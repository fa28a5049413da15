package items

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R
import model.Album

/** One row of the picker's album list: cover and name. */
class AlbumItemModel(private val album: Album, private val clickListener: View.OnClickListener) : EpoxyModelWithHolder<AlbumItemHolder>() {

    override fun getDefaultLayout() = R.layout.picker_album_item_view

    override fun createNewHolder(parent: ViewParent) = AlbumItemHolder()

    override fun bind(holder: AlbumItemHolder) {
        holder.cover.load(album.cover)
        holder.name.text = album.name
        holder.view.setOnClickListener(clickListener)
    }

    /**
     * Epoxy rebinds a row when its model stops being equal, so a changed album redraws the row
     * even when the base model's fields match.
     */
    override fun equals(other: Any?) = other is AlbumItemModel && super.equals(other) && album == other.album

    /**
     * Kept in step with equals: the album is folded into the base model's hash.
     */
    override fun hashCode() = 31 * super.hashCode() + album.hashCode()
}

class AlbumItemHolder : EpoxyHolder() {
    lateinit var view: View
    lateinit var cover: ImageView
    lateinit var name: TextView

    override fun bindView(itemView: View) {
        view = itemView
        // The !! makes a layout without these ids fail here at bind, not later when the row is
        // drawn.
        cover = itemView.findViewById<ImageView>(R.id.cover)!!
        name = itemView.findViewById<TextView>(R.id.name)!!
    }
}
