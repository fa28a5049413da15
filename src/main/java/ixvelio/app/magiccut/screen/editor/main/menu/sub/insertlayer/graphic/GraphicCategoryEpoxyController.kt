package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import api.ApiClient
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory

/**
 * The category strip of the graphics tab. The first category starts selected; a click selects
 * another and reports its id to onSelect.
 */
class GraphicCategoryEpoxyController(private val onSelect: (String?) -> Unit) : EpoxyController() {
    private var items: List<ImageGraphicCategory> = emptyList()

    var selectedId: String? = null
        private set

    fun setItems(items: List<ImageGraphicCategory>) {
        this.items = items
        // The selection is kept while its category is still listed. Otherwise the first one is
        // selected, or none for an empty list.
        if (items.none { it.id == selectedId }) {
            selectedId = items.firstOrNull()?.id
        }
        requestModelBuild()
    }

    override fun buildModels() {
        for (category in items) {
            // Selection and rebuild come before onSelect, so onSelect already sees the new
            // selectedId.
            CategoryModel(category, category.id == selectedId) {
                selectedId = category.id
                requestModelBuild()
                onSelect(category.id)
            }.id(category.id).addTo(this)
        }
    }

    private class CategoryModel(
        val category: ImageGraphicCategory,
        val selected: Boolean,
        val onClick: () -> Unit
    ) : EpoxyModel<View>() {
        override fun getDefaultLayout() = R.layout.editor_sub_menu_graphic_category_item

        override fun bind(view: View) {
            view.findViewById<TextView>(R.id.tv_title)!!.text = category.title
            // A missing or failing icon shows the placeholder.
            view.findViewById<ImageView>(R.id.image_view)!!.load(category.iconUrl?.let(ApiClient::resolve)) {
                placeholder(R.drawable.ic_image_place_holder)
                error(R.drawable.ic_image_place_holder)
            }
            view.isSelected = selected
            view.setOnClickListener { onClick() }
        }

        /**
         * onClick is left out of equality, as it only selects this same category.
         */
        override fun equals(other: Any?) =
            other is CategoryModel && super.equals(other) && category == other.category && selected == other.selected

        override fun hashCode() = (super.hashCode() * 31 + category.hashCode()) * 31 + selected.hashCode()
    }
}
