package mapper

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import ixvelio.app.magiccut.data.template.Text
import ixvelio.app.magiccut.screen.editor.common.TextItem
import java.util.UUID

/**
 * The editor's text item for a template text: hex colors become color ints (black text and a
 * transparent background when absent), textAlign "start"/"end" the gravity, a bold font variant the
 * bold style. The font itself stays the default one (0).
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
    font = 0,
    textStyle = if (font?.variant?.contains("bold", ignoreCase = true) == true) Typeface.BOLD else Typeface.NORMAL,
    characterSpacing = letterSpacing ?: 0f,
    lineSpacing = lineSpacing ?: 1f,
    backgroundColor = backgroundColor?.let(Color::parseColor) ?: Color.TRANSPARENT,
    allCaps = allCaps,
)
