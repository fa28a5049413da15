/*
 * Stacks a shadow view, an outline view and a main image view in one frame, and keeps the shadow
 * and outline aligned with the main image. Every transform goes to the main view first, and the
 * shadow and outline transforms are then derived from the main view's transform info. Changing the
 * shadow, the outline or the bitmap cancels that part's running job and launches a new draw task
 * in the lifecycle scope. drawLayer paints the three views onto one canvas in stacking order.
 */
package ui.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.ViewLayerWrapperBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import scope.lifecycleScope
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerImageView
import utils.ViewUtils
import viewtree.parentViewOf

abstract class LayerWrapper(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), LayerView {

    /**
     * Keeps the last launched shadow draw so that a newer change can cancel it before starting
     * another.
     */
    private var shadowJob: Job? = null
    var shadow: LayerShadow = LayerShadow.None
        set(value) {
            // An equal value returns early, so reassigning the same shadow launches no redraw.
            if (field == value) return
            field = value

            launchShadowUpdate()
        }
    private var outlineJob: Job? = null
    var outline: LayerOutline = LayerOutline.None
        set(value) {
            if (field == value) return
            field = value
            launchOutlineUpdate()
        }

    /**
     * Cancelling first means that, after rapid changes, only the most recently launched task is
     * left uncancelled.
     */
    fun launchOutlineUpdate() {
        outlineJob?.cancel()
        outlineJob = lifecycleScope.launch {
            OutlineUpdateTask(this@LayerWrapper).draw()
        }
    }

    fun launchShadowUpdate() {
        shadowJob?.cancel()
        shadowJob = lifecycleScope.launch {
            ShadowUpdateTask(this@LayerWrapper).draw()
        }
    }

    private val recyclables = arrayListOf<BitmapHolder>()

    /**
     * Inflating with this view as the parent attaches the shadow, outline and main views as
     * children during construction.
     */
    private val binding = ViewLayerWrapperBinding.inflate(LayoutInflater.from(context), this)

    override val view: View
        get() = this

    open val mainView: LayerImageView
        get() = binding.main

    val outlineView: LayerImageView
        get() = binding.outline

    val shadowView: LayerImageView
        get() = binding.shadow

    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        recycleBitmaps()
    }

    /**
     * The shadow and outline receive the same info passed to the main view, adjusted for their own
     * bitmap widths.
     */
    override fun setTransform(transformInfo: LayerTransformInfo) {
        mainView.setTransform(transformInfo)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    /**
     * The main view is changed first and its updated transformInfo is read back, so the shadow and
     * outline follow the accumulated result, not the delta.
     */
    final override fun rotateBy(degrees: Float) {
        mainView.rotateBy(degrees)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun skewBy(degrees: Float) {
        mainView.skewBy(degrees)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun scaleBy(factor: Float) {
        mainView.scaleBy(factor)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun translateXBy(distance: Float) {
        mainView.translateXBy(distance)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    final override fun translateYBy(distance: Float) {
        mainView.translateYBy(distance)

        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
    }

    override fun snapshot(transparent: Boolean): Bitmap {
        return ViewUtils.snapshot(mainView, transparent)
    }

    /**
     * The bitmap setter alone triggers no redraw; this method also restarts both shadow and
     * outline tasks, because their images depend on the main bitmap.
     */
    open fun setWrapperBitmap(bitmap: Bitmap) {
        recycleBitmaps()

        this.bitmap = bitmap

        launchShadowUpdate()
        launchOutlineUpdate()
    }

    private fun recycleBitmaps() {
        recyclables.forEach {
            it.bitmap.recycle()
        }
        recyclables.clear()
    }

    /**
     * The bitmap lives only in the main view, which is also where the width ratios read it from.
     */
    var bitmap: Bitmap?
        get() = mainView.bitmap
        set(value) = mainView.setImageBitmap(value)

    override val parentView: View
        get() = parentViewOf(this)

    // Shadow first, then outline, so the main image ends up on top.
    override suspend fun drawLayer(canvas: Canvas) {
        shadowView.drawLayer(canvas)
        outlineView.drawLayer(canvas)
        mainView.drawLayer(canvas)
    }

    /**
     * For example, an outline 120 px wide over a 100 px main bitmap with imageWidth 50 gives 120 *
     * 50 / 100 = 60. If either bitmap is missing, the width stays unscaled.
     */
    private fun updateOutlineTransform(transformInfo: LayerTransformInfo) {
        val mask = bitmap
        val outline = outlineView.bitmap

        // The outline bitmap may be larger than the main bitmap, so its width is scaled by the same ratio.
        val scaledWidth =
            if (mask != null && outline != null)
                outline.width * transformInfo.imageWidth / mask.width
            else transformInfo.imageWidth

        val newTransformInfo = transformInfo.copy(
            imageWidth = scaledWidth
        )

        outlineView.setTransform(newTransformInfo)
    }

    private fun updateShadowTransform(transformInfo: LayerTransformInfo) {
        val mask = bitmap
        val shadow = shadowView.bitmap

        // The width is scaled by the same ratio as the outline, using the shadow bitmap's width.
        val scaledWidth =
            if (mask != null && shadow != null)
                shadow.width * transformInfo.imageWidth / mask.width
            else transformInfo.imageWidth

        // this.shadow is the LayerShadow property, whose deltas shift the centre, while the local
        // shadow is the shadow view's bitmap.
        val newTransformInfo = transformInfo.copy(
            centerX = transformInfo.centerX + this.shadow.deltaCenterX,
            centerY = transformInfo.centerY + this.shadow.deltaCenterY,
            imageWidth = scaledWidth
        )

        shadowView.setTransform(newTransformInfo)
    }
}
