package ui.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo

/**
 * A layer on the editor's canvas that can be moved, scaled and rotated, and drawn into an export.
 */
interface LayerView {
    val view: View
    val transformInfo: LayerTransformInfo
    val parentView: View

    fun setTransform(transformInfo: LayerTransformInfo)
    fun rotateBy(degrees: Float)
    fun skewBy(degrees: Float)
    fun scaleBy(factor: Float)
    fun translateXBy(distance: Float)
    fun translateYBy(distance: Float)
    fun snapshot(transparent: Boolean): Bitmap

    suspend fun drawLayer(canvas: Canvas)

    // Draws the layer into an export canvas of any size.
    suspend fun drawInto(canvas: Canvas) = drawLayer(canvas)
}
