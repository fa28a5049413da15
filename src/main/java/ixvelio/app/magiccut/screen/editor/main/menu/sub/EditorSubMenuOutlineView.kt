/*
 * A panel that edits one menu item's layer outline (on/off switch, color list, size and blur
 * sliders) and reports each real change through callback with that item and the new outline. Every
 * control funnels into setOutline, which stores the outline and notifies. bindOutline pushes an
 * outline back into the switch, sliders and color list. setItem must run before any control fires
 * or Done is pressed, because inputItem is only assigned there.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import layerutil.copyLayer as copy
import editorutils.fromColorItem
import uiutil.DimensionUtils.toColorKey as toColorItem
import editormenu.EditorMenuItem
import extensions.isNone
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.ColorEpoxyController
import ixvelio.app.magiccut.databinding.EditorSubMenuOutlineBinding
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import extensions.setOnClick

class EditorSubMenuOutlineView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * The outline being edited. Controls read it to build the next one, and it starts as None
     * until setItem runs.
     */
    private var outline: LayerOutline = LayerOutline.None
    /**
     * Assigned only by setItem and never changed by edits, so Done hands back the item as set, not
     * as edited.
     */
    private lateinit var inputItem: EditorMenuItem
    var callback: Function2<EditorMenuItem, LayerOutline, Unit>? = null

    val binding = EditorSubMenuOutlineBinding.inflate(LayoutInflater.from(context), this)
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    init {
        val title = context.getString(R.string.edit_layer_add_outline_title)
        binding.viewTop.title.text = title

        binding.rvColor.apply {
            setItemSpacingDp(8)
            setController(colorEpoxyController)
        }

        // Only the color is replaced; size and blur stay as they are.
        colorEpoxyController.setCallbacks { item, _ ->
            setOutline(outline.copy(color = fromColorItem(item)))
        }

        // The color selection is cleared before binding, and bindOutline then selects Default's
        // color. Rebinding moves the switch and sliders to match.
        binding.viewTop.btnReset.setOnClick {
            colorEpoxyController.setSelectedItem(null)
            setOutline(LayerOutline.Default)
            bindOutline(outline)
        }

        binding.sliderSize.addOnChangeListener { slider, value, fromUser ->
            val current = outline
            if (!current.isNone) {
                // The slider holds size times 100 and the fraction is truncated: 250 gives 2, and
                // anything under 100 gives 0.
                setOutline(current.copy(size = (value / 100f).toInt()))
            } else {
                // While the outline is None, the slider is pinned back to 0.
                binding.sliderSize.value = 0f
            }
        }

        binding.sliderBlur.addOnChangeListener { slider, value, fromUser ->
            val current = outline
            if (!current.isNone) {
                // Blur keeps its fraction: 50 gives 0.5.
                setOutline(current.copy(blur = (value / 100f)))
            } else {
                binding.sliderBlur.value = 0f
            }
        }

        // Toggles between None and defaultOutline, then rebinds so the switch state and slider
        // enablement follow.
        binding.viewTop.switchOnOff.setOnClick {
            val current = outline
            if (current.isNone) {
                setOutline(defaultOutline)
            } else {
                setOutline(LayerOutline.None)
            }
            bindOutline(outline)
        }
    }

    /**
     * The setter writes the field directly, with no callback and no rebind.
     */
    var selectedOutline: LayerOutline
        get() = outline
        set(value) {
            outline = value
        }

    private var defaultOutline: LayerOutline = LayerOutline.Default

    // Notifies the callback only on a real change, not when going from one empty outline to another
    private fun setOutline(new: LayerOutline) {
        // None to None is not reported, and neither is Default to Default, since the two are
        // equal.
        val shouldApply = (outline.isNone && new.isNone).not()
        val isChanged = outline != new && shouldApply
        outline = new
        if (isChanged) {
            callback?.invoke(inputItem, new)
        }
    }

    private fun bindOutline(layer: LayerOutline) {
        binding.viewTop.switchOnOff.isChecked = layer.isNone.not()
        val slidersEnabled = layer.isNone.not()
        binding.sliderBlur.isEnabled = slidersEnabled
        binding.sliderSize.isEnabled = slidersEnabled

        if (slidersEnabled) {
            // Slider values are written back times 100, undoing the divide by 100 the listeners
            // apply, so the listeners that binding fires give the same outline back.
            binding.sliderBlur.value = layer.blur * 100f
            binding.sliderSize.value = layer.size * 100f
        }

        // For None the color list keeps whatever was selected before.
        if (layer.isNone.not()) {
            val colorModel = layer.color.let(::toColorItem)
            colorEpoxyController.setSelectedItem(colorModel)
        }
    }

    fun setDoneClickListener(listener: (EditorMenuItem) -> Unit) {
        binding.viewTop.btnDone.setOnClick {
            listener(inputItem)
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        if (menuItem.outline.isNone.not()) {
            inputItem = menuItem
            outline = inputItem.outline
            bindOutline(inputItem.outline)
        } else {
            val outline = when (menuItem) {
                is EditorMenuTextItem -> {
                    val textSize = menuItem.textItem.textSize
                    // Integer division on the truncated size: 31.5 becomes 31, which gives 10.
                    LayerOutline.Default.copy(size = textSize.toInt() / 3)
                }
                else -> LayerOutline.Default
            }
            inputItem = menuItem.copy(outline = outline)
            // setOutline comes first, so the sliders moved by the binding read the new outline;
            // it reports the outline, because the previous one was None or different.
            setOutline(inputItem.outline)
            bindOutline(inputItem.outline)
        }
    }
}
