package layer

/** A layer that takes the position, rotation and scale a gesture works out for it. */
interface TransformableLayer {
    fun applyX(x: Float)
    fun applyY(y: Float)
    fun applyRotation(rotation: Float)
    fun applyScaleX(scaleX: Float)
    fun applyScaleY(scaleY: Float)
}
