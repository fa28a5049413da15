package gesture

/** One step of a layer gesture: the move in pixels, the scale factor and the turn in degrees. */
class TransformInfo(
    val deltaX: Float = 0f,
    val deltaY: Float = 0f,
    val deltaScale: Float = 1f,
    val deltaAngle: Float = 0f,
)
