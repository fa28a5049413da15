package position

import ixvelio.app.magiccut.data.template.Position
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import kotlin.math.abs

/**
 * scale drops the sign of scaleX, so a layer mirrored at -2 gets scale 2.
 */
fun LayerTransformInfo.toPosition(): Position = Position(
    rotation360 = rotation,
    sclX = scaleX,
    sclY = scaleY,
    scale = abs(scaleX),
    center = Position.Center(centerX, centerY),
)
