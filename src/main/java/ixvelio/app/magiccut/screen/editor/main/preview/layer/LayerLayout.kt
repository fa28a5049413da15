package ixvelio.app.magiccut.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import ixvelio.app.magiccut.data.template.AspectRatio
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.layer.LayerView
import kotlin.coroutines.resume

/**
 * The canvas: the background first, then the layers from bottom to top.
 */
class LayerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Added at construction, so it is the first child and draws under every layer added later. The
     * generated id lets taps on it report an id.
     */
    val backgroundView = LayerBackgroundView(context).also {
        it.id = View.generateViewId()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Child order, bottom to top, without the background or any child that is not a LayerView.
     */
    private val layers: List<View>
        get() = children.filter { it !== backgroundView && it is LayerView }.toList()

    /**
     * The topmost selected layer if several are selected.
     */
    fun findSelectedLayer(): View? = layers.lastOrNull { it.isSelected }

    // Waits until the canvas has been laid out again after its ratio changed.
    suspend fun applyAspectRatio(ratio: AspectRatio) {
        // Returns at once when the current size already has the ratio. Cross-multiplying avoids
        // float error: 1080×1350 at 4:5 gives 1080·5 = 1350·4.
        if (width > 0 && height > 0 && width * ratio.height == height * ratio.width) return
        suspendCancellableCoroutine<Unit> { continuation ->
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself after the first layout. A cancelled wait is not
                    // resumed.
                    removeOnLayoutChangeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            requestLayout()
        }
    }

    // Draws the background and every visible layer, bottom first.
    suspend fun drawTo(canvas: Canvas) {
        backgroundView.drawTo(canvas)
        drawLayers(canvas)
    }

    private suspend fun drawLayers(canvas: Canvas) {
        for (layer in layers) {
            // layers holds only LayerView children, so the cast holds.
            if (layer.visibility == View.VISIBLE) (layer as LayerView).drawInto(canvas)
        }
    }

    /**
     * At least 1×1, since Bitmap.createBitmap rejects a zero width or height.
     */
    suspend fun toBitmap(): Bitmap =
        Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { drawTo(Canvas(it)) }

    // The layers without the background, on a transparent canvas of the preview's size.
    suspend fun exportLayers(): Bitmap =
        Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { drawLayers(Canvas(it)) }
}
