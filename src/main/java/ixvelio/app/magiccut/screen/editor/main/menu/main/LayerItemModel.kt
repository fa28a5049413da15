package ixvelio.app.magiccut.screen.editor.main.menu.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.facebook.appevents.i_2
import editormenu.EditorMenuItem
import ixvelio.app.magiccut.R
import layerutil.copyLayer
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem

/**
 * Row of one layer: its preview and title, the eye that shows or hides it and the lock. A tap on
 * the eye, the lock or the row goes to the callbacks with that view and the layer.
 */
open class LayerItemModel(
    val item: EditorMenuItem,
    private val callbacks: ((View, EditorMenuItem) -> Unit)?,
) : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.editor_menu_layer_item

    override fun bind(view: View) {
        val preview = view.findViewById<View>(R.id.preview) as ImageView
        when (item) {
            is EditorMenuImageItem -> preview.load(item.uri)
            is EditorMenuBackgroundItem -> i_2.u(preview, item.color, item.uri)
            else -> preview.setImageDrawable(null)
        }
        (view.findViewById<View>(R.id.title) as TextView).text = item.title
        val eye = view.findViewById<View>(R.id.ic_eye) as View
        val lock = view.findViewById<View>(R.id.ic_lock) as View
        // A selected eye means the layer is hidden.
        eye.isSelected = !item.isShow
        lock.isSelected = item.isLocked
        // The eye and the lock hand on the layer as it is to become.
        view.setOnClickListener { callbacks?.invoke(it, item) }
        eye.setOnClickListener { callbacks?.invoke(it, item.copyLayer(isShow = !item.isShow)) }
        lock.setOnClickListener { callbacks?.invoke(it, item.copyLayer(isLocked = !item.isLocked)) }
    }

    override fun unbind(view: View) {
        // Listeners are cleared so a recycled view never reports the layer it showed before.
        listOf(R.id.ic_eye, R.id.ic_lock).forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener(null)
        }
        view.setOnClickListener(null)
    }

    /**
     * Only whether callbacks is set counts, not which function it is. The class must match
     * exactly, so a background row never equals a plain layer row for the same item.
     */
    override fun equals(other: Any?): Boolean =
        other is LayerItemModel && other.javaClass == javaClass && super.equals(other) && item == other.item &&
            (callbacks == null) == (other.callbacks == null)

    /**
     * Kept in step with equals: the item plus only the presence of callbacks.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + item.hashCode()) * 31 + (if (callbacks != null) 1 else 0)
}
