package ixvelio.app.magiccut.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ixvelio.app.magiccut.data.template.Attributes
import nk.ParcelCreator
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Drop shadow of a layer. Presets are told apart by id; intensity is the shadow's opacity and
 * blur its softness (both 0..1), distance the offset as a fraction of the canvas width, direction
 * the offset's angle in degrees (0 = right, 90 = below).
 */
@Keep
data class LayerShadow(
    val id: Int,
    val color: Int,
    val blur: Float,
    val intensity: Float,
    val distance: Float,
    val direction: Int,
) : Parcelable {

    /**
     * Converts the template's center offset into polar form. An offset of (0.03, 0.03) becomes
     * distance ≈ 0.0424 and direction 45. A missing color falls back to black, and the template's
     * size becomes the intensity.
     */
    constructor(attributes: Attributes) : this(
        id = CUSTOM_ID,
        color = attributes.color?.let(Color::parseColor) ?: Color.BLACK,
        blur = attributes.blur,
        intensity = attributes.size,
        distance = hypot(attributes.deltaCenterX, attributes.deltaCenterY),
        direction = Math.toDegrees(atan2(attributes.deltaCenterY, attributes.deltaCenterX).toDouble()).roundToInt(),
    )

    /**
     * Converts the polar offset back to x and y. For Below (0.03 at 90°) this gives x ≈ 0 and y =
     * 0.03.
     */
    val deltaCenterX: Float
        get() = distance * cos(Math.toRadians(direction.toDouble())).toFloat()

    val deltaCenterY: Float
        get() = distance * sin(Math.toRadians(direction.toDouble())).toFloat()

    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout; the reading side must take the fields back
     * in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(color)
        out.writeFloat(blur)
        out.writeFloat(intensity)
        out.writeFloat(distance)
        out.writeInt(direction)
    }

    companion object {
        /**
         * Any shadow built from template attributes gets this id, not one of the preset ids 0..4.
         */
        private const val CUSTOM_ID = 5

        @JvmField
        val None = LayerShadow(0, Color.TRANSPARENT, 0f, 0f, 0f, 0)

        @JvmField
        val Below = LayerShadow(1, Color.BLACK, 0.1f, 0.5f, 0.03f, 90)

        @JvmField
        val Right = LayerShadow(2, Color.BLACK, 0.1f, 0.5f, 0.03f, 0)

        @JvmField
        val BelowRight = LayerShadow(3, Color.BLACK, 0.1f, 0.5f, 0.03f, 45)

        @JvmField
        val BelowLeft = LayerShadow(4, Color.BLACK, 0.1f, 0.5f, 0.03f, 135)

        @JvmField
        val CREATOR: Parcelable.Creator<LayerShadow> = ParcelCreator(15)
    }
}
