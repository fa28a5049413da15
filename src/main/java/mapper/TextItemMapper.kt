package mapper

import al.TextFont
import android.graphics.Typeface
import ixvelio.app.magiccut.data.template.Font

// The template fonts the editor can draw, with the font resource (0: the system default) and
// style each one is drawn with.
object TextItemMapper {
    /**
     * linkedMapOf keeps the listed order when the map is iterated. A lookup matches on Font's
     * equals, so a template font must match an entry exactly.
     */
    val fonts: Map<Font, TextFont> = linkedMapOf(
        Font("regular", "Inter") to TextFont(0, Typeface.NORMAL),
        Font("bold", "Inter") to TextFont(0, Typeface.BOLD),
        Font("italic", "Inter") to TextFont(0, Typeface.ITALIC),
        Font("bold_italic", "Inter") to TextFont(0, Typeface.BOLD_ITALIC),
    )
}
