package ixvelio.app.magiccut.screen.removebg.crop

import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R

/** The list of crop ratios, the selected one marked. */
class RatioEpoxyController : EpoxyController() {
    var ratios: List<CropRatio> = emptyList()
    var selected: CropRatio? = null
    var onRatioClick: (CropRatio) -> Unit = {}

    fun setData(ratios: List<CropRatio>, selected: CropRatio?) {
        this.ratios = ratios
        this.selected = selected
        requestModelBuild()
    }

    override fun buildModels() {
        for (ratio in ratios) {
            // The label is the model id, so labels must be unique.
            RatioItemModel(ratio, ratio == selected, onRatioClick).id(ratio.label).addTo(this)
        }
    }

    private class RatioItemModel(
        val ratio: CropRatio,
        val isSelected: Boolean,
        val onClick: (CropRatio) -> Unit,
    ) : EpoxyModel<TextView>() {
        override fun getDefaultLayout() = R.layout.item_crop_ratio

        override fun bind(view: TextView) {
            view.text = ratio.label
            view.isSelected = isSelected
            // The listener is set again on every bind.
            view.setOnClickListener { onClick(ratio) }
        }

        /**
         * Selection is part of equality, so a change of selection rebinds the affected cells.
         * onClick is left out, so a new callback alone causes no rebind.
         */
        override fun equals(other: Any?) =
            other is RatioItemModel && other.ratio == ratio && other.isSelected == isSelected

        override fun hashCode() = ratio.hashCode() * 31 + isSelected.hashCode()
    }
}
