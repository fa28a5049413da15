package ixvelio.app.magiccut.screen.editor.addtext

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Slider value listener; kind 0 is the add-text dialog's text size, shown on the typed text, kind
 * 1 the brush size of the refine screen.
 */
class SliderChangeListener(private val kind: Int, private val owner: Any) : Slider.OnChangeListener {
    /**
     * owner must match kind or the cast throws ClassCastException; any kind but 1 is taken as
     * text. The brush size drops the fraction, 12.7 giving 12; textSize is in sp.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            1 -> (owner as RemoveBackgroundMainEditorFragment).setBrushSize(value.toInt())
            else -> (owner as AddTextDialogFragment).editText.textSize = value
        }
    }
}
