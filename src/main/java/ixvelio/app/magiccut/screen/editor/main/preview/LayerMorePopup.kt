package ixvelio.app.magiccut.screen.editor.main.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ixvelio.app.magiccut.R
import ui.layer.LayerWrapper

/**
 * The preview's "more" menu for a layer: duplicate, lock, bring to front or back, delete. A choice
 * closes the menu and goes to onClick with the chosen row and the layer's id.
 */
class LayerMorePopup(private val onClick: (View, Int) -> Unit) : (View, LayerWrapper) -> Unit {
    override fun invoke(anchor: View, layer: LayerWrapper) {
        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT passed below.
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.editor_layer_more_popup, null)
        // Focusable, so the popup takes key events such as back while it is shown.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (id in intArrayOf(R.id.tv_duplicate, R.id.tv_lock, R.id.tv_bring_front, R.id.tv_bring_back, R.id.tv_delete)) {
            content.findViewById<View>(id)!!.setOnClickListener {
                // The menu is already closed when the handler runs.
                popup.dismiss()
                // The id captured when the menu opened.
                onClick(it, layer.id)
            }
        }
        popup.showAsDropDown(anchor)
    }
}
