package ixvelio.app.magiccut.screen.editor.addtext

import com.google.android.material.slider.Slider
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/** Slider value listener; kind 1: the brush size of the refine screen. */
class SliderChangeListener(private val kind: Int, private val owner: Any) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (kind) {
            1 -> (owner as RemoveBackgroundMainEditorFragment).setBrushSize(value.toInt())
        }
    }
}
