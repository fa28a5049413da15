package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.magiccut.data.HomeTemplateCategory
import ixvelio.app.magiccut.data.template.Template

/**
 * The home list: per category a title row, then a row of its first templates, closed by "see all"
 * when there are more.
 */
class HomeEpoxyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EpoxyRecyclerView(context, attrs) {
    val homeServiceEpoxyController = HomeServiceEpoxyController()

    /**
     * The controller is attached at construction, so items may be set as soon as the view exists.
     */
    init {
        setController(homeServiceEpoxyController)
    }
}

class HomeServiceEpoxyController : EpoxyController() {
    var onTemplateClick: (Template) -> Unit = {}
    var onCategoryClick: (HomeTemplateCategory) -> Unit = {}
    private var items: List<HomeTemplateCategory> = emptyList()

    fun setItems(items: List<HomeTemplateCategory>) {
        this.items = items
        requestModelBuild()
    }

    /**
     * Ids carry the category id, so a template shown in two categories still gets a distinct model
     * id. The prefixes keep title, row and "see all" ids apart.
     */
    override fun buildModels() {
        for (category in items) {
            val openCategory = View.OnClickListener { onCategoryClick(category) }
            val title = HomeTemplateTitleItemModel().item(category)
            title.clickListener = openCategory
            title.id("title_${category.id}").addTo(this)
            // A category with no items still gets its title and an empty row.
            val templates = category.items.orEmpty()
            val row = mutableListOf<EpoxyModel<*>>()
            // At most ROW_SIZE cells. For example, 7 templates give 6 cells plus "see all", while
            // exactly 6 give no "see all".
            for (template in templates.take(ROW_SIZE)) {
                val cell = HomeTemplateWhiteItemViewModel_().item(template).gridCol(category.gridCol ?: DEFAULT_GRID_COL)
                cell.clickListener = View.OnClickListener { onTemplateClick(template) }
                row += cell.id("${category.id}_${template.id}")
            }
            if (templates.size > ROW_SIZE) {
                val seeAll = HomeTemplateSeeAllItemModel()
                seeAll.clickListener = openCategory
                row += seeAll.id("see_all_${category.id}")
            }
            // Left 16, top 0, right 16 and bottom 0 dp, with 12 dp between cells.
            CarouselModel_().id("row_${category.id}").models(row).padding(Carousel.Padding.dp(16, 0, 16, 0, 12)).addTo(this)
        }
    }

    private companion object {
        const val ROW_SIZE = 6
        const val DEFAULT_GRID_COL = "2.5"
    }
}
