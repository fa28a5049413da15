package ixvelio.app.magiccut.customview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * Row of colour swatches. A tap selects the swatch and reports its colour key and position.
 */
class ColorEpoxyController : EpoxyController() {
    private var callbacks: ((String, Int) -> Unit)? = null
    private var selectedItem: Any? by ColorEpoxyObserver(null, this, 0)

    fun setCallbacks(callbacks: (String, Int) -> Unit) {
        this.callbacks = callbacks
    }

    fun setSelectedItem(color: String?) {
        selectedItem = color
    }

    override fun buildModels() {
        // Swatches match ignoring case, so "#ffffff" marks the white one; a null or unknown key
        // marks none.
        val selected = selectedItem as String?
        COLORS.forEachIndexed { position, color ->
            ColorItemModel(color, color.equals(selected, ignoreCase = true)) {
                // The tapped colour becomes the selection before the callback hears of it.
                selectedItem = color
                callbacks?.invoke(color, position)
            }.id(color).addTo(this)
        }
    }

    private class ColorItemModel(
        val color: String,
        val selected: Boolean,
        val onClick: View.OnClickListener,
    ) : EpoxyModel<ColorItemView>() {
        /**
         * No layout resource is used; buildView creates the view in code.
         */
        override fun getDefaultLayout(): Int = 0

        /**
         * All swatches share one view type, so their views are recycled among them.
         */
        override fun getViewType(): Int = 0

        override fun buildView(parent: ViewGroup): View = ColorItemView(parent.context, null)

        override fun bind(view: ColorItemView) {
            view.color = color
            view.setItemSelected(selected)
            view.clickListener = onClick
            // parseColor throws IllegalArgumentException on a string not in #RRGGBB or #AARRGGBB
            // form; every COLORS entry is #RRGGBB.
            view.binding.imageView.setBackgroundColor(Color.parseColor(color))
            view.binding.selectedBg1.isVisible = selected
            view.binding.selectedBg2.isVisible = selected
            view.setOnClickListener(onClick)
        }

        override fun unbind(view: ColorItemView) {
            // Drops the click listener so a recycled view cannot fire this model's tap.
            view.setOnClickListener(null)
        }

        /**
         * selected is part of equality, so a change of selection rebinds only the swatches that
         * flip.
         */
        override fun equals(other: Any?): Boolean =
            other is ColorItemModel && super.equals(other) && color == other.color && selected == other.selected

        override fun hashCode(): Int = (super.hashCode() * 31 + color.hashCode()) * 31 + selected.hashCode()
    }

    companion object {
        val COLORS = listOf(
            "#FFFFFF", "#000000", "#9E9E9E", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#FFEB3B", "#FFC107", "#FF9800",
            "#FF5722", "#795548",
        )
    }
}
