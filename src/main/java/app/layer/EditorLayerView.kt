/*
 * Editor layer that shows an image loaded from a URI at screen width and, when a canvas needs more
 * detail than that bitmap holds, reloads the image at the canvas width to draw it. setData applies
 * a menu item's image, transform, lock, visibility and shadow settings, and starts a load only
 * when the URI changes.
 */
package app.layer

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import scope.lifecycleScope
import app.util.BitmapUtils
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ui.layer.LayerWrapper

class EditorLayerView(
    context: Context
) : LayerWrapper(context, null, 0) {
    var uri: Uri? = null

    override suspend fun drawInto(canvas: Canvas) {
        // Reloads when no bitmap is cached or the canvas is wider than it, e.g. a 2160 px canvas
        // over a 1080 px cached bitmap; otherwise the cached bitmap is drawn.
        if (bitmap == null || canvas.width > bitmap!!.width) {
            drawWithEffects(canvas)
        } else {
            super.drawInto(canvas)
        }
    }

    // Reloads the image at the canvas width and draws it with its shadow and outline.
    suspend fun drawWithEffects(canvas: Canvas) {
        // Draws nothing when no URI is set or the load fails.
        val uri = uri ?: return
        val width = canvas.width
        val bitmap = suspendCancellableCoroutine<Bitmap?> { continuation ->
            ImageRequest.Builder(context)
                .data(uri)
                .precision(Precision.EXACT)
                .scale(Scale.FILL)
                .target(ScaledBitmapTarget(width, continuation))
                .build()
                .also(context.imageLoader::enqueue)
        }
        if (bitmap == null) return
        // Shadow and outline are drawn first so the image sits on top of them.
        shadowView.drawOnCanvas(canvas)
        outlineView.drawOnCanvas(canvas)
        BitmapUtils.drawTransformed(canvas, bitmap, mainView.transformInfo)
        // The reloaded bitmap serves only this draw and is freed right after it.
        bitmap.recycle()
    }

    fun setData(layerItem: EditorMenuImageItem) {
        val uri = layerItem.uri
        val sample = layerItem.isSample

        // The same URI keeps the current bitmap, so no new load starts.
        if (this.uri != uri) {
            this.uri = uri
            lifecycleScope.launch {
                LayerBitmapLoader(this@EditorLayerView, uri, sample).execute()
            }
        }

        setTransform(layerItem.transformInfo)
        setEnabled(!layerItem.isLocked)
        visibility = if (layerItem.isShow) View.VISIBLE else View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            ShadowSyncJob(this@EditorLayerView, layerItem).execute()
        }
    }

    companion object {
        /**
         * Read once from the system display metrics and shared by every layer.
         */
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    }
}
