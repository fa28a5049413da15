package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import editormenu.EditorMenuItem
import extensions.setOnClick
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.databinding.EditorSubMenuTransformBinding
import layerutil.copyLayer

/**
 * Sub-menu for flipping and turning a layer. Each control reaches the owner through callback with
 * the item given to setItem; the switch locks the layer and reset restores its transform.
 */
class EditorSubMenuTransformView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * setItem must run before any control is clicked. Until then this property is uninitialised
     * and reading it throws.
     */
    private lateinit var inputItem: EditorMenuItem
    var callback: ((View, EditorMenuItem) -> Unit)? = null

    val binding = EditorSubMenuTransformBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.viewTop.title.text = context.getString(R.string.edit_layer_transform_title)
        val controls = listOf(
            binding.transformFlipHorizontal,
            binding.transformFlipVertical,
            binding.transform90,
            binding.viewTop.btnReset,
        )
        // Flip, turn and reset pass on the item unchanged. The owner tells them apart by the view
        // it receives.
        controls.forEach { control ->
            control.setOnClick { callback?.invoke(it, inputItem) }
        }
        // The switch hands on the item locked as it now shows.
        binding.viewTop.switchOnOff.setOnClick {
            // The stored item is replaced, so later controls and done also carry the new lock
            // state.
            inputItem = inputItem.copyLayer(isLocked = binding.viewTop.switchOnOff.isChecked)
            callback?.invoke(it, inputItem)
        }
    }

    fun setDoneClickListener(listener: (EditorMenuItem) -> Unit) {
        binding.viewTop.btnDone.setOnClick {
            listener(inputItem)
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        inputItem = menuItem
        // The switch takes the lock state of each new item.
        binding.viewTop.switchOnOff.isChecked = menuItem.isLocked
    }
}
