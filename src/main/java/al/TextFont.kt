package al

/**
 * A font resource and the typeface style to apply to it (Typeface.NORMAL, BOLD, ...).
 */
data class TextFont(val id: Int, val textStyle: Int)
