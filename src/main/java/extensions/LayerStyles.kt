package extensions

import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow

// A shadow without opacity or an outline without width draws nothing, whatever its other values.
val LayerShadow.isNone: Boolean
    get() = id == LayerShadow.None.id || intensity <= 0f

/**
 * A negative size counts as no outline, just as zero does.
 */
val LayerOutline.isNone: Boolean
    get() = size <= 0
