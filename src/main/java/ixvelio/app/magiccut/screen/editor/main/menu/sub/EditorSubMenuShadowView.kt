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
import ixvelio.app.magiccut.databinding.EditorSubMenuShadowBinding
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import extensions.setOnClick

/**
 * Sub-menu for editing a layer's shadow. Changes reach the owner through callback together with
 * the item given to setItem.
 */
class EditorSubMenuShadowView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var shadow: LayerShadow = LayerShadow.None
    private lateinit var inputItem: EditorMenuItem
    var callback: Function2<EditorMenuItem, LayerShadow, Unit>? = null

    val binding = EditorSubMenuShadowBinding.inflate(LayoutInflater.from(context), this)
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    init {
        val title = context.getString(R.string.edit_layer_add_shadow_title)
        binding.viewTop.title.text = title

        binding.rvColor.apply {
            setItemSpacingDp(8)
            setController(colorEpoxyController)
        }

        colorEpoxyController.setCallbacks { item, _ ->
            applyShadow(shadow.copy(color = fromColorItem(item)))
        }

        binding.icShadowBelow.setOnClick {
            val value = intensityFromSlider()
            // Each direction preset keeps the intensity currently shown on the slider, but color,
            // blur and distance come from the preset itself.
            setShadow(LayerShadow.Below.copy(intensity = value))
        }

        binding.icShadowRight.setOnClick {
            val value = intensityFromSlider()
            setShadow(LayerShadow.Right.copy(intensity = value))
        }

        binding.icShadowBelowRight.setOnClick {
            val value = intensityFromSlider()
            setShadow(LayerShadow.BelowRight.copy(intensity = value))
        }

        binding.icShadowBelowLeft.setOnClick {
            val value = intensityFromSlider()
            setShadow(LayerShadow.BelowLeft.copy(intensity = value))
        }

        binding.viewTop.btnReset.setOnClick {
            // Reset also sets defaultShadow, so the switch afterwards turns on the BelowRight
            // preset.
            defaultShadow = LayerShadow.BelowRight
            setShadow(defaultShadow)
            colorEpoxyController.setSelectedItem(null)
        }

        binding.sliderIntensity.addOnChangeListener { slider, value, fromUser ->
            val current = shadow
            if (!current.isNone) {
                // The slider value is divided by 100: 30 becomes intensity 0.3.
                applyShadow(current.copy(intensity = (value / 100f)))
            } else {
                binding.sliderIntensity.value = 0f
            }
        }

        binding.sliderBlur.addOnChangeListener { slider, value, fromUser ->
            val current = shadow
            if (!current.isNone) {
                applyShadow(current.copy(blur = (value / 100f)))
            } else {
                binding.sliderBlur.value = 0f
            }
        }

        binding.sliderDistance.addOnChangeListener { slider, value, fromUser ->
            val current = shadow
            if (!current.isNone) {
                applyShadow(current.copy(distance = (value / 100f)))
            } else {
                binding.sliderDistance.value = 0f
            }
        }

        // Direction is passed through as an integer without scaling. With no shadow, the control's
        // rotation is reset, not its value.
        binding.sliderDirection.addOnChangeListener { value: Int, fromUser: Boolean ->
            val current = shadow
            if (!current.isNone) {
                applyShadow(current.copy(direction = value))
            } else {
                binding.sliderDirection.rotation = 0f
            }
        }

        binding.viewTop.switchOnOff.setOnClick {
            val current = shadow
            if (current.isNone) {
                setShadow(defaultShadow)
            } else {
                setShadow(LayerShadow.None)
            }
        }
    }

    var selectedShadow: LayerShadow
        get() = shadow
        set(value) {
            shadow = value
        }

    private var defaultShadow: LayerShadow = LayerShadow.BelowRight

    private fun intensityFromSlider(): Float {
        // This is the same scale the intensity listener uses, so presets and the slider agree.
        return binding.sliderIntensity.value / 100f
    }

    fun setShadow(new: LayerShadow) {
        // Applying happens before binding, so controls that report changes during binding see the
        // new shadow and report no change.
        applyShadow(new)
        bindShadow(new)
    }

    // Notifies the callback only on a real change, not when going from one empty shadow to another
    fun applyShadow(new: LayerShadow) {
        // Going from one empty shadow to another is never reported, even if the two values differ.
        val shouldApply = (shadow.isNone && new.isNone).not()
        val isChanged = shadow != new && shouldApply
        shadow = new
        if (isChanged) {
            // This needs setItem to have run first. Otherwise inputItem is uninitialised and this
            // throws.
            callback?.invoke(inputItem, new)
        }
    }

    private fun bindShadow(layer: LayerShadow) {
        binding.viewTop.switchOnOff.isChecked = layer.isNone.not()

        // Preset icons are matched by id only, so a preset whose intensity was changed stays
        // highlighted.
        binding.icShadowBelow.isSelected = layer.id == LayerShadow.Below.id
        binding.icShadowRight.isSelected = layer.id == LayerShadow.Right.id
        binding.icShadowBelowRight.isSelected = layer.id == LayerShadow.BelowRight.id
        binding.icShadowBelowLeft.isSelected = layer.id == LayerShadow.BelowLeft.id

        val slidersEnabled = layer.isNone.not()
        binding.sliderBlur.isEnabled = slidersEnabled
        binding.sliderDirection.isEnabled = slidersEnabled
        binding.sliderDistance.isEnabled = slidersEnabled
        binding.sliderIntensity.isEnabled = slidersEnabled
        if (slidersEnabled) {
            binding.sliderBlur.value = layer.blur * 100f
            binding.sliderIntensity.value = layer.intensity * 100f
            binding.sliderDistance.value = layer.distance * 100f
            binding.sliderDirection.value = layer.direction.toFloat()
        }

        if (layer.isNone.not()) {
            val colorModel = layer.color.let(::toColorItem)
            colorEpoxyController.setSelectedItem(colorModel)
        }
    }

    fun setDoneClickListener(listener: () -> Unit) {
        binding.viewTop.btnDone.setOnClick {
            listener()
        }
    }

    fun setItem(menuItem: EditorMenuItem) {
        if (menuItem.shadow.isNone.not()) {
            inputItem = menuItem
            // An existing shadow is shown without notifying the callback.
            shadow = menuItem.shadow
            bindShadow(menuItem.shadow)
        } else {
            val shadow = when (menuItem) {
                is EditorMenuTextItem -> LayerShadow.BelowRight.copy(intensity = 0.02f, distance = 0.02f)
                else -> LayerShadow.BelowRight
            }
            inputItem = menuItem.copy(shadow = shadow)
            // setShadow both binds and reports, because the item had no shadow before.
            setShadow(inputItem.shadow)
        }
    }
}
