package editormenu

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

/**
 * A layer of the design as the menus and the undo history see it: image, text or background.
 */
interface EditorMenuItem {
    /**
     * The key the transform listener finds a layer by when a gesture ends.
     */
    val layerId: Int
    val title: String
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val isSample: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
}
