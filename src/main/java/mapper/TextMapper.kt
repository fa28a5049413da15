package mapper

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.TextItem
import java.util.UUID

/**
 * The editor's text item for a template text: hex colors become color ints (black text and a
 * transparent background when absent), textAlign "start"/"end" the gravity; the font and its style come
 * from the editor's font table (the default font when the template's font is not in it).
 */
fun Text.map(): TextItem = TextItem(
    id = UUID.randomUUID().toString(),
    text = text.orEmpty(),
    textSize = size,
    textColor = fontColor?.let(Color::parseColor) ?: Color.BLACK,
    gravity = when (textAlign) {
        "start" -> Gravity.START
        "end" -> Gravity.END
        else -> Gravity.CENTER
    },
    font = TextItemMapper.fonts[font]?.id ?: 0,
    textStyle = TextItemMapper.fonts[font]?.textStyle ?: Typeface.NORMAL,
    characterSpacing = letterSpacing ?: 0f,
    lineSpacing = lineSpacing ?: 1f,
    backgroundColor = backgroundColor?.let(Color::parseColor) ?: Color.TRANSPARENT,
    allCaps = allCaps,
)
