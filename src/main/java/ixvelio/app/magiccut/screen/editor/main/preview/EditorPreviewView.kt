/*
 * Hosts the editor's layer canvas: a layer container of image and text layer views, a touch
 * overlay driven by MultiTouchListener, a selection bounder, a floating object menu, centre guides
 * and a tap-to-replace button. Gestures on the overlay feed the shared state in init, which
 * snapshots a layer's transform when a gesture starts, shows guides and moves the bounder while it
 * changes, and on release reports the before and after pair through onTransformListener. Selecting
 * a layer marks it selected, stores it as the listener's selectedView and places the menu and
 * bounder around its main view; clearSelection undoes all three. The other methods find layers by
 * id in the container and pass transforms, flips, rotations, outline, shadow, enabled state and
 * visibility on to them.
 */
package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.facebook.appevents.i_2
import dimens.dpToPx
import editormenu.EditorMenuItem
import kotlinx.coroutines.launch
import ui.layer.LayerView
import ui.layer.LayerWrapper
import scope.lifecycleScope
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.databinding.EditorPreviewViewBinding
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import app.layer.EditorLayerView as LayerImageWrapperView
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout
import app.layer.TextLayerView
import viewutils.getCenterPoint
import viewutils.setSafeClickListener

class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with this view as parent, so the bound layout's views become children of the
     * FrameLayout.
     */
    val binding = EditorPreviewViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned in init before clearSelection runs; clearSelection and selectedLayerId read it, so
     * calling them earlier would throw.
     */
    private lateinit var multiTouchListener: MultiTouchListener

    var editCallback: ((Int) -> Unit)? = null
    var deleteCallback: ((Int) -> Unit)? = null
    var moreCallback: ((View, LayerWrapper) -> Unit)? = null

    var onSingTapListener: ((Int) -> Unit)? = null
    var onDoubleTapListener: ((Int) -> Unit)? = null
    var onTransformListener: ((Int, LayerTransformInfo, LayerTransformInfo) -> Unit)? = null

    var onTapReplaceCallback: (() -> Unit)? = null

    init {
        // Gesture state shared between the touch callbacks below
        var alignedX: Boolean? = null
        // Written when a changed transform is reported but not read anywhere in this class.
        var lastReportedTransform: LayerTransformInfo? = null
        // Transform of the touched layer at gesture start; null between gestures, which is how
        // onTransform knows to take a snapshot.
        var transformAtStart: LayerTransformInfo? = null
        var alignedY: Boolean? = null

        // Runs on each gesture update. The layer counts as centred on an axis when its centre is
        // within 1 px of this view's middle, e.g. a centre x of 540.4 in a 1080 px wide view shows
        // the vertical guide.
        val onTransform = { view: View ->
            if (transformAtStart == null) {
                transformAtStart = getLayerTransformInfo(view.id)
            }
            val center = view.getCenterPoint()
            alignedX = Math.abs(center.x - width / 2f) < 1f
            alignedY = Math.abs(center.y - height / 2f) < 1f
            binding.verticalGuide.visibility = if (alignedX == true) View.VISIBLE else View.INVISIBLE
            binding.horizontalGuide.visibility = if (alignedY == true) View.VISIBLE else View.INVISIBLE
            updateBounder(view)
        }

        // Clears the guides and the snapshot, then reports only when both snapshots exist and
        // differ by equals, so a tap without movement reports nothing.
        val onTransformEnd = { view: View ->
            hideGuides()
            alignedX = null
            alignedY = null
            val before = transformAtStart
            val after = getLayerTransformInfo(view.id)
            transformAtStart = null
            if (before != null && after != null && after != before) {
                lastReportedTransform = after
                onTransformListener?.invoke(view.id, before, after)
            }
            updateObjectMenu(view)
        }

        // Overwrites any stale snapshot so each gesture compares against the transform it began
        // with.
        val onGestureStart = { view: View ->
            transformAtStart = getLayerTransformInfo(view.id)
        }

        multiTouchListener = MultiTouchListener(
            context,
            LayerGestureListener(this, onGestureStart),
            onTransform,
            { view: View? -> if (view == null) clearSelection() else selectLayer(view.id) },
            onTransformEnd
        )
        binding.touchView.setOnTouchListener(multiTouchListener)

        // Starts with nothing selected, so the menu, bounder and guides are hidden at first.
        clearSelection()

        binding.tapToReplace.setSafeClickListener {
            onTapReplaceCallback?.invoke()
        }
    }

    /**
     * Each layer fills the container and takes the item's layerId as its view id, which is what
     * every later findViewById lookup relies on.
     */
    fun addLayer(layerItem: EditorMenuItem) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        when (layerItem) {
            is EditorMenuImageItem -> {
                LayerImageWrapperView(layerContainerView.context).apply {
                    layerContainerView.addView(this)
                    this.layoutParams = layoutParams
                    this.id = layerItem.layerId
                    setData(layerItem)
                }
            }

            is EditorMenuTextItem -> {
                TextLayerView(layerContainerView.context).apply {
                    layerContainerView.addView(this)
                    this.layoutParams = layoutParams
                    this.id = layerItem.layerId
                    setData(layerItem)
                }
            }

            else -> {
                // Any item other than image or text throws IllegalStateException; background items
                // go through updateLayer instead.
                error("Illegal $layerItem")
            }
        }
    }

    /**
     * The button is shown only when an id is given and no layer is selected. It is moved so its
     * centre sits on the target's centre, e.g. a target centre at (300, 400) with this view's
     * centre at (540, 960) gives a translation of (-240, -560).
     */
    fun setTapToReplace(integer: Int?) {
        binding.tapToReplace.apply {
            visibility =
                if (integer != null && layerContainerView.findSelectedLayer() == null) View.VISIBLE else View.INVISIBLE
            if (integer != null) this@EditorPreviewView.findViewById<View>(integer)?.let { view ->
                val targetView = if (view is LayerWrapper) {
                    view.mainView
                } else {
                    view
                }
                // A zero width means a view is not laid out yet, so its centre would be
                // meaningless and the old translation is kept.
                if (targetView.width != 0 && width != 0) {
                    val targetPos = targetView.getCenterPoint()
                    val ownPos = this@EditorPreviewView.getCenterPoint()
                    translationX = targetPos.x - ownPos.x
                    translationY = targetPos.y - ownPos.y
                }
            }
        }
    }

    suspend fun applyAspectRatio(ratio: AspectRatio) = layerContainerView.applyAspectRatio(ratio)

    suspend fun exportLayers() = layerContainerView.exportLayers()

    fun clearSelection() {
        for (i in 0 until layerContainerView.childCount) {
            val view = layerContainerView.getChildAt(i)
            view.setSelected(false)
        }
        multiTouchListener.selectedView = null
        hideMenuAndBounder()
        hideGuides()
    }

    fun getBackgroundId() = layerContainerView.backgroundView.id

    /**
     * Requires the background to be a LayerView with transform info; otherwise the !! throws.
     */
    fun getBackgroundTransformInfo(): LayerTransformInfo = getLayerTransformInfo(getBackgroundId())!!

    /**
     * Negates one scale factor, e.g. scaleX 1.2 becomes -1.2; whether scaleX or scaleY is negated
     * depends on i_2.m(view). Ids that are missing, not a LayerView or without transform info are
     * ignored.
     */
    fun flipHorizontal(layerId: Int) {
        val view = layerContainerView.findViewById<View>(layerId) ?: return
        val layerView = view as? LayerView ?: return
        val transformInfo = layerView.transformInfo ?: return
        layerView.setTransform(
            if (i_2.m(view)) {
                transformInfo.copy(scaleY = -transformInfo.scaleY)
            } else {
                transformInfo.copy(scaleX = -transformInfo.scaleX)
            }
        )
    }

    /**
     * Mirror of flipHorizontal with the two axes swapped in both branches.
     */
    fun flipVertical(layerId: Int) {
        val view = layerContainerView.findViewById<View>(layerId) ?: return
        val layerView = view as? LayerView ?: return
        val transformInfo = layerView.transformInfo ?: return
        layerView.setTransform(
            if (i_2.m(view)) {
                transformInfo.copy(scaleX = -transformInfo.scaleX)
            } else {
                transformInfo.copy(scaleY = -transformInfo.scaleY)
            }
        )
    }

    fun getTransformInfo(id: Int): LayerTransformInfo? = getLayerTransformInfo(id)

    /**
     * Read from the touch listener, so it is null after clearSelection.
     */
    val selectedLayerId: Int?
        get() = multiTouchListener.selectedView?.id

    fun getLayerTransformInfo(id: Int): LayerTransformInfo? {
        val view = layerContainerView.findViewById<View>(id)
        return (view as? LayerView)?.transformInfo
    }

    fun hideGuides() {
        binding.run {
            horizontalStartGuide.visibility = View.INVISIBLE
            horizontalGuide.visibility = View.INVISIBLE
            horizontalEndGuide.visibility = View.INVISIBLE

            verticalTopGuide.visibility = View.INVISIBLE
            verticalGuide.visibility = View.INVISIBLE
            verticalBottomGuide.visibility = View.INVISIBLE

            rotationGuide.visibility = View.INVISIBLE
        }
    }

    /**
     * The bounder is GONE while the menu is only INVISIBLE, so the menu keeps its measured size
     * for the next placement.
     */
    fun hideMenuAndBounder() {
        objectMenuView.visibility = View.INVISIBLE
        bounderView.visibility = View.GONE
    }

    /**
     * Does not clear an earlier selection; callers wanting one selected layer call clearSelection
     * first.
     */
    fun selectLayer(layerId: Int) {
        val view = layerContainerView.findViewById<View>(layerId) ?: return
        view.setSelected(true)
        multiTouchListener.selectedView = view
        updateObjectMenu(view)
        updateBounder(view)
    }

    /**
     * Layers are raised in list order, so the last id ends up on top.
     */
    fun bringLayersToFront(layerIds: ArrayList<Int>) {
        for (layerId in layerIds) {
            layerContainerView.findViewById<View>(layerId)?.bringToFront()
        }
    }

    /**
     * The menu and bounder are hidden even when no child has the id; the listener's selectedView
     * is left unchanged.
     */
    fun removeLayer(layerId: Int) {
        layerContainerView.children
            .find { it.id == layerId }
            ?.let { view ->
                layerContainerView.removeView(view)
            }

        hideMenuAndBounder()
    }

    /**
     * After a resize the background's current transform is applied again in a coroutine, which
     * also refreshes the menu and bounder if the background is selected.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        lifecycleScope.launch {
            binding.run {
                setLayerTransform(
                    layerContainerView.backgroundView.id,
                    getBackgroundTransformInfo()
                )
            }
        }
    }

    /**
     * Adds 90 degrees with no wrap-around, e.g. 300 becomes 390; the menu and bounder are
     * refreshed since the rotated corners move.
     */
    fun rotateLayerBy90(layerId: Int) {
        val view = layerContainerView.findViewById<View>(layerId)
        (view as? LayerView)?.let {
            val transformInfo = it.transformInfo ?: return
            it.setTransform(
                transformInfo.copy(
                    rotation = 90 + transformInfo.rotation
                )
            )
            updateObjectMenu(view)
            updateBounder(view)
        }
    }

    fun setLayerOutline(layerId: Int, outline: LayerOutline) {
        (layerContainerView.findViewById<View>(layerId) as? LayerWrapper)?.outline = outline
    }

    fun setLayerShadow(layerId: Int, shadow: LayerShadow) {
        (layerContainerView.findViewById<View>(layerId) as? LayerWrapper)?.shadow = shadow
    }

    /**
     * Sizes the bounder to the main view's absolute scaled size plus an 8 dp margin, centred and
     * rotated with it. For example, width 200 at scaleX -1.5 gives 300 px plus the margin, so a
     * flipped layer still has a positive size.
     */
    fun updateBounder(view: View) {
        val targetView = if (view is LayerWrapper) {
            view.mainView
        } else {
            view
        }
        val padding = dpToPx(8f)
        val width = targetView.run { Math.abs(scaleX) * width + padding }
        val height = targetView.run { Math.abs(scaleY) * height + padding }
        val center = targetView.getCenterPoint()
        bounderView.apply {
            layoutParams =
                (layoutParams as ViewGroup.LayoutParams).apply {
                    this.width = width.toInt()
                    this.height = height.toInt()

                }
            rotation = targetView.rotation
            x = center.x - width / 2
            y = center.y - height / 2

            visibility = View.VISIBLE

            // Gray for a disabled layer, the accent colour otherwise.
            updateBoundaryColor(!view.isEnabled)
        }
    }

    /**
     * Places the menu above the highest corner of the rotated main view and binds its buttons to
     * this layer. The background layer never gets a menu.
     */
    fun updateObjectMenu(view: View) {
        if (view == layerContainerView.backgroundView) return
        val targetView = if (view is LayerWrapper) {
            view.mainView
        } else {
            view
        }
        val scaledWidth = targetView.run { Math.abs(scaleX) * width }
        val scaledHeight = targetView.run { Math.abs(scaleY) * height }

        val center = targetView.getCenterPoint()

        val top = center.y - scaledHeight / 2f
        val left = center.x - scaledWidth / 2f

        val xyValues = FloatArray(8)
        /* top left x */
        xyValues[0] = left
        /* top left y */
        xyValues[1] = top
        /* top right x */
        xyValues[2] = left + scaledWidth
        /* top right y */
        xyValues[3] = top
        /* bottom right x */
        xyValues[4] = left + scaledWidth
        /* bottom right y */
        xyValues[5] = top + scaledHeight
        /* bottom left x */
        xyValues[6] = left
        /* bottom left y */
        xyValues[7] = top + scaledHeight

        // Rotating the four corners about the centre gives the real on-screen corners, so the menu
        // clears the layer at any angle.
        val matrix = Matrix()
        matrix.postRotate(targetView.rotation, center.x, center.y)
        matrix.mapPoints(xyValues)

        val menuPadding = 12f

        // Odd indices hold the y coordinates of the four corners.
        val yValues = xyValues.filterIndexed { i, _ -> i % 2 != 0 }

        val menuLeft =
            width - objectMenuView.run { width } - menuPadding
        val menuCenterDiffX =
            center.x - objectMenuView.run { width } / 2f
        val menuTopByYValues =
            yValues.min() - objectMenuView.run { height } - 30f

        // x is the menu centred on the layer, capped so its right edge stays 12 px inside, and at
        // least 12 px. With a 1080 px view and a 300 px menu the cap is 768, so a centre x of 500
        // gives 350 and a centre x of 1000 gives 768. y is 30 px above the top corner but at least
        // 12, e.g. a top of 50 with a 100 px menu gives 12.
        val menuPosition =
            PointF(
                menuLeft.coerceAtMost(menuCenterDiffX).coerceAtLeast(menuPadding),
                menuTopByYValues.coerceAtLeast(menuPadding)
            )
        objectMenuView.run {
            x = menuPosition.x
            y = menuPosition.y

            visibility = View.VISIBLE
        }

        binding.menuEdit.visibility =
            if (view is TextLayerView) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Listeners are replaced on each call so they act on the layer last passed in. When
        // deleteCallback is set it returns Unit and removeLayer is skipped; only a null callback
        // removes the layer here.
        binding.menuDelete.setSafeClickListener {
            deleteCallback?.invoke(view.id) ?: removeLayer(view.id)
        }

        binding.menuMore.setSafeClickListener {
            // The cast requires the layer view to be a LayerWrapper.
            moreCallback?.invoke(it, view as LayerWrapper)
        }

        binding.menuEdit.setSafeClickListener {
            editCallback?.invoke(view.id)
            clearSelection()
        }
    }

    private val bounderView: View
        get() = binding.viewBounder

    /**
     * Applies to the single bounder, whichever layer it currently surrounds.
     */
    fun updateBoundaryColor(disabled: Boolean) {
        val id = if (disabled) {
            R.color.gray
        } else {
            R.color.purple_400
        }
        binding.bounder.setColor(ContextCompat.getColor(context, id))
        binding.bounder.invalidate()
    }

    private val layerContainerView: LayerLayout
        get() = binding.layerContainer

    private val objectMenuView: View
        get() = binding.menuContainer

    fun updateLayer(newItem: EditorMenuItem) {
        when (newItem) {
            is EditorMenuBackgroundItem -> {
                // The background layer is always present, so it is updated without a lookup.
                binding.layerContainer.backgroundView.setData(newItem)
            }

            is EditorMenuImageItem -> {
                // The hard cast throws if the id is missing or belongs to another view type,
                // unlike the text branch, which ignores a missing view.
                val editorLayer = binding.layerContainer
                    .findViewById<View>(newItem.layerId) as LayerImageWrapperView

                editorLayer.setData(newItem)
            }

            is EditorMenuTextItem -> {
                val editorLayer = binding.layerContainer
                    .findViewById<TextLayerView>(newItem.layerId)
                editorLayer?.setData(newItem)
            }
        }
    }

    /**
     * Applies the transform, then refreshes the menu and bounder in a coroutine, but only if the
     * layer is currently selected.
     */
    fun setLayerTransform(layerId: Int, transformInfo: LayerTransformInfo) {
        val view = layerContainerView.findViewById<View>(layerId)
        view.takeIf { it is LayerView }
            ?.let { (it as? LayerView)?.setTransform(transformInfo) }

        lifecycleScope.launch {
            // Keep the menu and bounder in step with the moved layer
            val layer = layerContainerView.findViewById<View>(layerId)
            if (layer != null && layer.isSelected) {
                updateObjectMenu(layer)
                updateBounder(layer)
            }
        }
    }

    /**
     * Same as setLayerTransform without refreshing the menu or bounder.
     */
    fun setLayerTransformSilently(layerId: Int, info: LayerTransformInfo) {
        val view = layerContainerView.findViewById<View>(layerId)
        view.takeIf { it is LayerView }
            ?.let { (it as? LayerView)?.setTransform(info) }
    }

    /**
     * The bounder colour is updated even when no view has the id.
     */
    fun setLayerEnabled(layerId: Int, disabled: Boolean) {
        val view = layerContainerView.findViewById<View>(layerId)
        view?.isEnabled = !disabled

        updateBoundaryColor(disabled)
    }

    fun setLayerVisible(layerId: Int, visible: Boolean) {
        val view = layerContainerView.findViewById<View>(layerId)
        // Hidden layers are GONE, so they take no space in the container.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
