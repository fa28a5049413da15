package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import app.layer.DrawableTarget
import app.util.BitmapUtils
import coil.imageLoader
import coil.request.ImageRequest
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ui.layer.LayerView
import utils.ViewUtils
import viewtree.parentViewOf
import kotlin.math.max

/**
 * The design's background: a color, and over it an image placed by its transform, or covering
 * the whole canvas when the transform gives it no width.
 */
class LayerBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), LayerView {

    // The image's width over its height.
    var aspectRatio: Float = 1f

    private var bitmap: Bitmap? = null
    private var color: Int = Color.WHITE
    private var uri: Uri? = null
    private var info = LayerTransformInfo()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    override val view: View
        get() = this

    override val transformInfo: LayerTransformInfo
        get() = info

    override val parentView: View
        get() = parentViewOf(this)

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setData(item: EditorMenuBackgroundItem) {
        // Color.parseColor throws on a string it cannot parse; a null color means white.
        color = item.color?.let(Color::parseColor) ?: Color.WHITE
        info = item.transformInfo
        // Loads again only when the uri changes. The old bitmap is dropped first so it is not
        // drawn while the new one loads, and a null uri leaves only the color.
        if (uri != item.uri) {
            uri = item.uri
            bitmap = null
            item.uri?.let {
                context.imageLoader.enqueue(ImageRequest.Builder(context).data(it).target(DrawableTarget(this)).build())
            }
        }
        invalidate()
    }

    override fun setTransform(transformInfo: LayerTransformInfo) {
        info = transformInfo
        invalidate()
    }

    /**
     * The % keeps the rotation within -360..360.
     */
    override fun rotateBy(degrees: Float) = setTransform(info.copy(rotation = (info.rotation + degrees) % 360f))

    /**
     * The background does not skew.
     */
    override fun skewBy(degrees: Float) = Unit

    override fun scaleBy(factor: Float) = setTransform(info.copy(scaleX = info.scaleX * factor, scaleY = info.scaleY * factor))

    override fun translateXBy(distance: Float) {
        // The offset is stored as a fraction of the width, so 54 px on a 1080 px view adds 0.05.
        // Before layout the width is zero and the move is dropped.
        if (width > 0) setTransform(info.copy(centerX = info.centerX + distance / width))
    }

    override fun translateYBy(distance: Float) {
        if (height > 0) setTransform(info.copy(centerY = info.centerY + distance / height))
    }

    override fun snapshot(transparent: Boolean): Bitmap = ViewUtils.snapshot(this, transparent)

    private fun draw(canvas: Canvas, width: Int, height: Int) {
        canvas.drawColor(color)
        val source = bitmap ?: return
        if (source.isRecycled) return
        // A transform without an image width means the image has not been placed yet. It then
        // covers the canvas, centered: a 1000×1000 image on 1080×1920 gets cover = 1.92 and is
        // shifted by (-420, 0).
        val matrix = if (info.imageWidth > 0) {
            BitmapUtils.layerMatrix(width, height, source.width, source.height, info)
        } else {
            val cover = max(width / source.width.toFloat(), height / source.height.toFloat())
            Matrix().apply {
                postScale(cover, cover)
                postTranslate((width - source.width * cover) / 2f, (height - source.height * cover) / 2f)
            }
        }
        canvas.drawBitmap(source, matrix, paint)
    }

    override fun onDraw(canvas: Canvas) = draw(canvas, width, height)

    /**
     * Uses the canvas size, not the view size, so an export can be drawn at any resolution.
     */
    suspend fun drawTo(canvas: Canvas) = draw(canvas, canvas.width, canvas.height)

    override suspend fun drawLayer(canvas: Canvas) = drawTo(canvas)
}
