package editorutils

import android.graphics.Color

/**
 * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
 */
fun fromColorItem(item: String): Int = Color.parseColor(item)
