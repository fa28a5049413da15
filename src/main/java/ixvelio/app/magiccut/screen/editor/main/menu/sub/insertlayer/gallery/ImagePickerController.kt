package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import items.ImageItemHolder
import items.ImageItemModel
import items.SelectedItemHolder
import items.SelectedItemModel
import items.ThumbnailItemHolder
import items.ThumbnailItemModel
import model.Album

/**
 * The gallery grid: the camera entry, then the paged images of the selected album (a tile instead
 * when there is no album, i.e. no photos).
 */
class ImagePickerController(private val listener: ImagePickerListener) : PagingDataEpoxyController<Uri>(UriDiff) {
    private var album: Album? = null

    fun setAlbum(album: Album?) {
        this.album = album
        requestModelBuild()
    }

    /**
     * Cells are keyed by position, not by uri. A null item is a cell whose page has not loaded
     * yet.
     */
    override fun buildItemModel(currentPosition: Int, item: Uri?): EpoxyModel<*> =
        ImageItemModel(item, WrappedEpoxyModelClickListener(ImagePickerClickListener(this, 2))).id("image", currentPosition.toLong())

    override fun addModels(models: List<EpoxyModel<*>>) {
        // The camera entry is always the first cell, ahead of every page.
        ThumbnailItemModel(WrappedEpoxyModelClickListener(ImagePickerClickListener(this, 0))).id("camera").addTo(this)
        // The tile shows only while no album is set.
        if (album == null) {
            SelectedItemModel(WrappedEpoxyModelClickListener(ImagePickerClickListener(this, 1))).id("empty").addTo(this)
        }
        super.addModels(models)
    }

    private object UriDiff : DiffUtil.ItemCallback<Uri>() {
        /**
         * A uri serves as both identity and content, so a changed uri is a different item.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    }

    companion object {
        @JvmStatic
        fun onEntryClick(controller: ImagePickerController, model: ThumbnailItemModel, holder: ThumbnailItemHolder, view: View, position: Int) {
            controller.listener.launchCamera()
        }

        /** With no photos to pick, the tile takes one with the camera. */
        @JvmStatic
        fun onTileClick(controller: ImagePickerController, model: SelectedItemModel, holder: SelectedItemHolder, view: View, position: Int) {
            controller.listener.launchCamera()
        }

        @JvmStatic
        fun onCellClick(controller: ImagePickerController, model: ImageItemModel, holder: ImageItemHolder, view: View, position: Int) {
            // A cell with no uri yet ignores the click.
            model.uri?.let { controller.listener.postSelectedImage(it) }
        }
    }
}
