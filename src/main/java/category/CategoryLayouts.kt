package category

import ixvelio.app.magiccut.data.HomeTemplateCategory

object CategoryLayouts {
    /**
     * Exact, case-sensitive match; any other layout, or null, counts as not staggered.
     */
    @JvmStatic
    fun isStaggered(category: HomeTemplateCategory): Boolean = category.layout == "staggered"
}
