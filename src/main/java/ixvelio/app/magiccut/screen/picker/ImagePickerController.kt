package ixvelio.app.magiccut.screen.picker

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

/** The picker grid: the camera tile, then the paged images of the selected album. */
class ImagePickerController(private val activity: ImagePickerActivity) : PagingDataEpoxyController<Uri>(UriDiff) {
    private var album: Album? = null

    fun setAlbum(album: Album?) {
        this.album = album
        requestModelBuild()
    }

    /**
     * Ids go by position because placeholders arrive with a null Uri. A cell keeps its id once its
     * image loads.
     */
    override fun buildItemModel(currentPosition: Int, item: Uri?): EpoxyModel<*> =
        ImageItemModel(item, WrappedEpoxyModelClickListener(ImagePickerClickDispatcher(this, 0))).id("image", currentPosition.toLong())

    override fun addModels(models: List<EpoxyModel<*>>) {
        // The camera tile is always first. The "empty" tile appears only while no album is
        // selected, and the paged images follow.
        ThumbnailItemModel(WrappedEpoxyModelClickListener(ImagePickerClickDispatcher(this, 2))).id("camera").addTo(this)
        if (album == null) {
            SelectedItemModel(WrappedEpoxyModelClickListener(ImagePickerClickDispatcher(this, 1))).id("empty").addTo(this)
        }
        super.addModels(models)
    }

    private object UriDiff : DiffUtil.ItemCallback<Uri>() {
        /**
         * An image is identified by its Uri alone and has no other content that could change.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    }

    companion object {
        @JvmStatic
        fun onImageItemClick(controller: ImagePickerController, model: ImageItemModel, holder: ImageItemHolder, view: View, position: Int) {
            // A placeholder has no Uri, so tapping it does nothing.
            model.uri?.let { controller.activity.finishWithImage(it) }
        }

        @JvmStatic
        fun onSelectedItemClick(controller: ImagePickerController, model: SelectedItemModel, holder: SelectedItemHolder, view: View, position: Int) {
            // The "empty" tile opens the album list.
            controller.activity.toggleAlbums()
        }

        @JvmStatic
        fun onThumbnailItemClick(controller: ImagePickerController, model: ThumbnailItemModel, holder: ThumbnailItemHolder, view: View, position: Int) {
            controller.activity.takePhoto()
        }
    }
}
