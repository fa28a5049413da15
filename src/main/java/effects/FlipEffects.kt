package effects

import ixvelio.app.magiccut.data.template.Effect

// The effects a template uses to record a mirrored layer.
object FlipEffects {
    @JvmField
    val HORIZONTAL = Effect("flip_horizontal")

    @JvmField
    val VERTICAL = Effect("flip_vertical")
}
