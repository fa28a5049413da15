package template

import ixvelio.app.magiccut.data.template.Template

object TemplateUtils {
    /** The template's ratio as ConstraintLayout writes it, "width:height". */
    @JvmStatic
    fun aspectRatio(template: Template): String = "${template.aspectRatio.width}:${template.aspectRatio.height}"

    /** Width over height. */
    @JvmStatic
    fun sizeRatio(template: Template): Float = template.aspectRatio.width.toFloat() / template.aspectRatio.height
}
