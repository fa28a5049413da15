/*
 * Gives a HomeTemplateWhiteItemView its template, grid column string, optional container ratio,
 * thumbnail size and click listener, as an Epoxy item model. item and gridCol record themselves in
 * a bit set, and addTo rejects a model that lacks either. bind copies the fields onto the view, or
 * with a previous model only the changed ones. handlePostBind then reads them back from the view
 * to size the preview, the container and the item width, to pick a loaded thumbnail or a drawn
 * template, and to set the title and click listener. equals and hashCode treat the listener by its
 * presence only.
 */
package ixvelio.app.magiccut.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import dimension.DimensionUtils
import java.util.BitSet
import resource.localizedTitle
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.Template
import template.TemplateUtils

class HomeTemplateWhiteItemViewModel_ : EpoxyModel<HomeTemplateWhiteItemView>(), GeneratedModel<HomeTemplateWhiteItemView> {
    // Bit 0: item, bit 1: gridCol.
    val assignedAttributes = BitSet(5)

    lateinit var template: Template

    lateinit var gridCol: String

    /**
     * A ratio string that replaces the template's aspect ratio for the container; when null the
     * container uses the template ratio.
     */
    var maxDimension: String? = null

    var thumbnailSize: Float? = null

    var clickListener: View.OnClickListener? = null

    /**
     * onMutation runs before the write, so Epoxy rejects a change to a model already added to a
     * controller before any field changes.
     */
    fun item(item: Template): HomeTemplateWhiteItemViewModel_ {
        assignedAttributes.set(0)
        onMutation()
        template = item
        return this
    }

    fun gridCol(gridCol: String): HomeTemplateWhiteItemViewModel_ {
        assignedAttributes.set(1)
        onMutation()
        this.gridCol = gridCol
        return this
    }

    /**
     * The required-value checks run after the model is added, and a missing gridCol is reported
     * before a missing item.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: HomeTemplateWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(view: HomeTemplateWhiteItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // Reads view.item rather than the model's template, so bind must have run first for this
        // call to see the current values.
        val aspectRatioStr = TemplateUtils.aspectRatio(view.item)

        view.binding.previewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = aspectRatioStr
        }
        view.binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = view.maxDimension ?: aspectRatioStr
        }
        val moreTemplate = HomeTemplates.moreTemplate
        // When no size comes back, the view's width is left as it is, which on a recycled view is
        // the width from its last binding; only the pair's first value is used.
        val size = HomeTemplates.calculateGridSize(view.gridCol, TemplateUtils.sizeRatio(view.item))

        size?.let {
            view.updateLayoutParams {
                width = (it.first as Number).toInt()
            }
        }

        // The thumbnail is requested at half the device's screen width in pixels; for example, a
        // 1080 px screen asks for 540.
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxDimension = displayWidth / 2f
        val url = view.item.getOptimizeThumbnailUrl(maxDimension.toInt())

        // A null or blank URL makes viewTemplate draw the template itself instead of loading an
        // image.
        val hasThumbnail = !url.isNullOrBlank()

        val viewThumbnail = view.binding.viewThumbnail
        val viewTemplate = view.binding.viewTemplate
        if (hasThumbnail) {
            viewThumbnail.load(url) {
                placeholder(R.drawable.ic_image_place_holder)
            }
            // thumbnailSize is in dp and forces a square thumbnail; when null the layout's own
            // size (match parent) comes back, also on a recycled view.
            view.thumbnailSize?.let { size ->
                val sizePx = DimensionUtils.dpToPx(size)
                viewThumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = sizePx
                    height = sizePx
                }
            } ?: viewThumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            viewThumbnail.isVisible = true
            viewTemplate.isVisible = false
        } else {
            viewTemplate.template = view.item
            viewThumbnail.isVisible = false
            viewTemplate.isVisible = true
        }
        // The title comes from the localized resource named by titleIdName, then the raw title,
        // then an empty string; a blank result hides the text view.
        val title = view.context.localizedTitle(view.item.titleIdName) ?: view.item.title ?: ""
        view.binding.title.apply {
            isVisible = !title.isBlank()
            text = title
        }
        // Uses the listener stored on the view, which unbind clears, so an unbound view loses its
        // click handler.
        view.setOnClickListener(view.clickListener)
    }

    override fun bind(view: HomeTemplateWhiteItemView) {
        view.clickListener = clickListener
        view.maxDimension = maxDimension
        view.gridCol = gridCol
        view.thumbnailSize = thumbnailSize
        view.item = template
    }

    /**
     * Against a model of the same class, only differing fields are pushed to the view; the
     * listener is compared by presence alone, matching equals.
     */
    override fun bind(view: HomeTemplateWhiteItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is HomeTemplateWhiteItemViewModel_) {
            bind(view)
            return
        }
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (maxDimension != previousModel.maxDimension) {
            view.maxDimension = maxDimension
        }
        if (gridCol != previousModel.gridCol) {
            view.gridCol = gridCol
        }
        if (thumbnailSize != previousModel.thumbnailSize) {
            view.thumbnailSize = thumbnailSize
        }
        if (template != previousModel.template) {
            view.item = template
        }
    }

    /**
     * Only the listener is cleared; the other view fields keep their values until the next bind.
     */
    override fun unbind(view: HomeTemplateWhiteItemView) {
        view.clickListener = null
    }

    /**
     * The view is built in code at full width and wrap-content height, which is why
     * getDefaultLayout throws.
     */
    override fun buildView(parent: ViewGroup): HomeTemplateWhiteItemView {
        return HomeTemplateWhiteItemView(parent.context, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each item spans every column of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): EpoxyModel<HomeTemplateWhiteItemView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HomeTemplateWhiteItemViewModel_) return false
        if (!super.equals(other)) return false
        if (template != other.template) return false
        if (gridCol != other.gridCol) return false
        if (maxDimension != other.maxDimension) return false
        if (thumbnailSize != other.thumbnailSize) return false
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Folds in the same fields that equals compares, and the listener only as 1 or 0, so equal
     * models hash alike.
     */
    override fun hashCode(): Int {
        // Four unused listener slots add nothing but their multiplier.
        var result = super.hashCode()
        repeat(4) { result *= 31 }
        result = 31 * result + template.hashCode()
        result = 31 * result + gridCol.hashCode()
        result = 31 * result + (maxDimension?.hashCode() ?: 0)
        result = 31 * result + (thumbnailSize?.hashCode() ?: 0)
        return 31 * result + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=" + template + ", gridCol_String=" + gridCol +
            ", maxDimension_String=" + maxDimension + ", thumbnailSize_Float=" + thumbnailSize +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
