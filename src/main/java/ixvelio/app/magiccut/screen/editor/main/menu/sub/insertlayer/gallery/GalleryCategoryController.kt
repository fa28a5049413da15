package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R
import model.Album

/** The album strip of the gallery tab; a click hands the album to onSelect. */
class GalleryCategoryController(private val onSelect: (Album) -> Unit) : EpoxyController() {
    private var albums: List<Album> = emptyList()
    private var selected: Album? = null

    fun setAlbums(albums: List<Album>) {
        this.albums = albums
        requestModelBuild()
    }

    fun setSelectedItem(album: Album?) {
        selected = album
        requestModelBuild()
    }

    override fun buildModels() {
        for (album in albums) {
            // Selection compares albums by equality. Rows are keyed by album id, so an updated
            // album keeps its row.
            AlbumModel(album, album == selected) { onSelect(album) }.id(album.id).addTo(this)
        }
    }

    private class AlbumModel(val album: Album, val isSelected: Boolean, val onClick: () -> Unit) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.editor_sub_menu_graphic_category_item

        override fun bind(view: View) {
            view.findViewById<TextView>(R.id.tv_title)!!.text = album.name
            view.findViewById<ImageView>(R.id.image_view)!!.load(album.cover)
            view.isSelected = isSelected
            view.setOnClickListener { onClick() }
        }

        /**
         * onClick is left out of equality. A rebuild with the same album and selection keeps the
         * old listener, which already selects that album.
         */
        override fun equals(other: Any?) =
            other is AlbumModel && super.equals(other) && album == other.album && isSelected == other.isSelected

        override fun hashCode() = (super.hashCode() * 31 + album.hashCode()) * 31 + isSelected.hashCode()
    }
}
