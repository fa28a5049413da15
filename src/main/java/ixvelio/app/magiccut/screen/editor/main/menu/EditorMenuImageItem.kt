/*
 * Holds an image layer for the editor menu: a required uri plus the shared layer properties,
 * defaulting to an unlocked, visible layer with no shadow or outline. Unlike the background item
 * it declares no Parcel code and lets callers set isSample.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.net.Uri
import androidx.annotation.Keep
import editormenu.EditorMenuItem
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val isSample: Boolean = false,
) : EditorMenuItem
