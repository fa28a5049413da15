package layerutil

import editormenu.EditorMenuItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/**
 * Copies a layer item of any kind; null arguments keep the item's own value.
 */
fun EditorMenuItem.copyLayer(
    isLocked: Boolean? = null,
    isShow: Boolean? = null,
    shadow: LayerShadow? = null,
    outline: LayerOutline? = null,
    transformInfo: LayerTransformInfo? = null,
): EditorMenuItem {
    // Null means "keep the item's value", so no property can be set to null through this function.
    val locked = isLocked ?: this.isLocked
    val show = isShow ?: this.isShow
    val newShadow = shadow ?: this.shadow
    val newOutline = outline ?: this.outline
    val info = transformInfo ?: this.transformInfo
    // Only these three item kinds are copied. Any other item comes back as it is, and the
    // arguments are ignored.
    return when (this) {
        is EditorMenuImageItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        is EditorMenuTextItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        is EditorMenuBackgroundItem -> copy(isLocked = locked, isShow = show, shadow = newShadow, outline = newOutline, transformInfo = info)
        else -> this
    }
}
