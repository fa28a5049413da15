package ixvelio.app.magiccut.screen.picker

import com.airbnb.epoxy.EpoxyController
import items.AlbumItemModel
import model.Album

/** The drop-down list of albums; a tap hands the album to [onAlbumClick]. */
class AlbumPickerController(private val onAlbumClick: (Album) -> Unit) : EpoxyController() {
    private var albums: List<Album> = emptyList()

    fun setAlbums(albums: List<Album>) {
        this.albums = albums
        requestModelBuild()
    }

    override fun buildModels() {
        // Album ids serve as model ids, so each must be unique in the list.
        albums.forEach { album -> AlbumItemModel(album) { onAlbumClick(album) }.id(album.id).addTo(this) }
    }
}
