package xk

/** A blocking overlay with a message while the cut-out is being worked on; 0 = no message. */
data class BrushPreview(@JvmField val messageRes: Int)
