package render

import android.content.Context
import android.graphics.Bitmap
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * A static entry point for Java callers; app.util.BitmapUtils.renderText does the drawing.
 */
object BitmapUtils {
    /**
     * Draws the text item on a bitmap just large enough for its lines, as the editor's text layers
     * draw it.
     */
    @JvmStatic
    fun render(item: TextItem, context: Context): Bitmap = app.util.BitmapUtils.renderText(item, context)
}
