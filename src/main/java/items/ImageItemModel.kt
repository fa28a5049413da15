package items

import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import ixvelio.app.magiccut.R

/** One image of the picker grid. */
class ImageItemModel(@JvmField val uri: Uri?, private val clickListener: View.OnClickListener) : EpoxyModelWithHolder<ImageItemHolder>() {

    override fun getDefaultLayout() = R.layout.picker_image_item_view

    override fun createNewHolder(parent: ViewParent) = ImageItemHolder()

    override fun bind(holder: ImageItemHolder) {
        holder.image.load(uri)
        holder.image.setOnClickListener(clickListener)
    }

    override fun equals(other: Any?) = other is ImageItemModel && super.equals(other) && uri == other.uri

    /**
     * uri may be null; Kotlin's hashCode() on a nullable value gives 0 for null, so hashing never
     * throws.
     */
    override fun hashCode() = 31 * super.hashCode() + uri.hashCode()
}

class ImageItemHolder : EpoxyHolder() {
    lateinit var image: ImageView

    override fun bindView(itemView: View) {
        // The layout's root view must itself be an ImageView, or this cast throws
        // ClassCastException.
        image = itemView as ImageView
    }
}
