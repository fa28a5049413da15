package geometry

import android.graphics.PointF
import android.view.View
import viewutils.getCenterPoint

/** View geometry under the name the layer gestures read it by. */
object ViewGeometry {
    @JvmStatic
    fun centerOf(view: View): PointF = view.getCenterPoint()
}
