package ixvelio.app.magiccut.screen.editor.addtext

import android.graphics.Color
import android.graphics.Typeface
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * The text style presets of the add-text dialog; font 0 is the system font.
 */
object EditorDataProvider {
    /**
     * Ids must stay unique: they are the tiles' model ids and what the selected id is matched
     * against. parseColor runs when the object is first used and throws IllegalArgumentException
     * on a malformed string.
     */
    val textStyles: List<TextItem> = listOf(
        TextItem(id = "classic_black", textColor = Color.BLACK, font = 0),
        TextItem(id = "classic_white", textColor = Color.WHITE, font = 0, backgroundColor = Color.BLACK),
        TextItem(id = "bold_red", textColor = Color.parseColor("#F44336"), font = 0, textStyle = Typeface.BOLD),
        TextItem(id = "serif", textColor = Color.BLACK, font = R.font.dejavu_serif),
        TextItem(id = "serif_italic", textColor = Color.parseColor("#3F51B5"), font = R.font.dejavu_serif, textStyle = Typeface.ITALIC),
        TextItem(id = "mono", textColor = Color.parseColor("#212121"), font = R.font.noto_mono),
        TextItem(id = "caps_wide", textColor = Color.BLACK, font = 0, textStyle = Typeface.BOLD, characterSpacing = 0.2f, allCaps = true),
        TextItem(id = "yellow_bold", textColor = Color.parseColor("#FFEB3B"), font = 0, textStyle = Typeface.BOLD, backgroundColor = Color.parseColor("#212121")),
        TextItem(id = "purple_serif", textColor = Color.parseColor("#9C27B0"), font = R.font.dejavu_serif, textStyle = Typeface.BOLD),
        TextItem(id = "mono_caps", textColor = Color.parseColor("#009688"), font = R.font.noto_mono, allCaps = true),
        TextItem(id = "airy", textColor = Color.parseColor("#607D8B"), font = 0, lineSpacing = 1.5f, characterSpacing = 0.1f),
        TextItem(id = "orange_italic", textColor = Color.parseColor("#FF9800"), font = 0, textStyle = Typeface.BOLD_ITALIC),
    )
}
