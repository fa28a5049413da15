package ixvelio.app.magiccut.screen.editor.addtext

import com.google.android.material.slider.Slider

/**
 * Slider listener; kind 0 is the add-text dialog's text size, shown on the typed text.
 */
class SliderChangeListener(private val kind: Int, private val owner: Any) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        (owner as AddTextDialogFragment).editText.textSize = value
    }
}
