/*
 * Runs a layer-based image editor screen: it reads a Template from the launching intent, sizes the
 * preview to the template's aspect ratio, adds a background entry, then loads the background and
 * concept layers in coroutines. Each layer is held in two places kept in step: the
 * EditorPreviewView that draws it and the main menu's epoxy controller that lists it. Most edits
 * touch both, then push an UndoRedoLayerState onto the view model's stacks and refresh the
 * undo/redo buttons. Panels are swapped by visibility, and view callbacks go to handler classes
 * chosen by integer codes.
 */
package ixvelio.app.magiccut.screen.editor.main

import app.editor.layer.ResizeLayersAction
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import app.editor.layer.AddTextResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import databinding.ActivityLayerEditorBinding as ImageEditorMainBinding
import extensions.isNone
import extensions.screenOpened
import flows.collectWithLifecycle
import gesture.LayerTransformListener
import history.LayerAction
import insertlayer.InsertLayerSheet
import insertlayer.NewLayerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import layerutil.copyLayer
import app.editor.layer.EditorActionHandler
import app.editor.layer.EditorActionRunnable
import app.editor.layer.EditorResultCallback
import app.editor.layer.EditorViewModel
import app.editor.layer.LayerEditorClickListener
import app.editor.layer.LayerMenuClickHandler
import app.editor.layer.LayerPickResultListener
import app.editor.layer.ResizeResultCallback
import app.editor.layer.TemplateCache
import app.editor.layer.ApplyBackgroundAction
import app.editor.layer.LoadConceptsAction
import app.editor.layer.refreshLayerItems
import app.editor.layer.selectLayerDelayed
import storage.FileStorage
import editormenu.EditorMenuItem
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.magiccut.screen.editor.main.preview.LayerMorePopup
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity
import tracking.EditorTracker
import tracking.backPressed
import undo.createUndoState
import viewutils.setOnClick

class LayerEditorActivity : BaseActivity() {
    /**
     * Resolved on first access through the viewModels delegate; LazyThreadSafetyMode.NONE skips
     * locking, so this must only be read from one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { viewModels<EditorViewModel>().value }
    /**
     * Cache over file storage bound to the application context; onStop clears it once the work is
     * saved or isDirty is set.
     */
    val sessionSaver by lazy(LazyThreadSafetyMode.NONE) { TemplateCache(FileStorage(application)) }
    val tracker = EditorTracker
    val binding by lazy(LazyThreadSafetyMode.NONE) { ImageEditorMainBinding.inflate(layoutInflater) }
    /**
     * Set by updateAspectRatio in onCreate before any concept layer is added; addConceptLayer
     * reads aspectRatio.width, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aspectRatio: AspectRatio

    /**
     * Holds the item passed to showNewLayerDialog; null there means the dialog was opened for a
     * new layer.
     */
    var selectedImageItem: EditorMenuImageItem? = null

    @JvmField
    var isDirty: Boolean = false

    var cachedMenuState: (() -> Unit)? = null

    /**
     * Launchers are registered during construction, because registerForActivityResult must be
     * called before the activity reaches STARTED. This launcher and the next share
     * EditorResultCallback and differ only by the integer code.
     */
    val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 0)
    )

    val backgroundPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 1)
    )

    val resizeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResizeResultCallback(this)
    )

    /**
     * saveState is collected as a read-only StateFlow while the lifecycle is at least CREATED, and
     * each value goes to EditorActionHandler with code 0.
     */
    override fun setupObservers() {
        super.setupObservers()
        collectWithLifecycle(
            obtainViewModel().saveState.asStateFlow(),
            this,
            Lifecycle.State.CREATED,
            EditorActionHandler(this, 0)
        )
    }

    override fun obtainViewModel(): EditorViewModel = viewModel

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * super is deliberately not called, so the system default back behaviour never runs. Back
     * first returns from any secondary panel to the main menu, then finishes only if the work is
     * saved, and otherwise asks for confirmation.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        tracker.backPressed().log()
        // Visibility of the main menu is the only test for being on the main panel.
        val isMain = binding.menuMain.visibility == View.VISIBLE
        if (!isMain) {
            resetToMainMenu()
        } else {
            if (obtainViewModel().isSaved()) {
                finish()
            } else {
                // The cancel action is an empty lambda, so dismissing the dialog leaves the editor
                // open and unchanged.
                showConfirmDialog(
                    R.drawable.im_exit_yellow,
                    getString(R.string.popup_back_title),
                    getString(R.string.popup_back_body),
                    getString(R.string.common_cancel),
                    getString(R.string.common_sure),
                    EditorActionRunnable(this, 0),
                    {}
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Precondition: the intent must carry a Template under "data", or the !! throws
        // NullPointerException here.
        val template = intent.getParcelableExtra<Template>("data")!!

        // Must run before LoadConceptsAction, since concept layers read aspectRatio.width.
        updateAspectRatio(template.aspectRatio)
        // The background entry is inserted at index 0 of the layer list before any concept layers
        // are added.
        getLayerController().addLayer(createBackgroundItem(), 0)
        val background = template.background
        // Background and concepts are launched as separate coroutines, so neither waits for the
        // other to finish.
        lifecycleScope.launch {
            ApplyBackgroundAction(background, this@LayerEditorActivity)()
        }
        val concepts = template.concepts
        lifecycleScope.launch {
            LoadConceptsAction(concepts, this@LayerEditorActivity)()
        }

        binding.back.setOnClick(EditorActionHandler(this, 2))
            binding.save.setOnClick(EditorActionHandler(this, 9))
            // Both buttons start disabled because the stacks are empty; updateUndoRedoButtons
            // enables them after the first recorded change.
            binding.redo.isEnabled = false
            binding.undo.isEnabled = false

            binding.undo.setOnClick(EditorActionHandler(this, 12))

            binding.redo.setOnClick(EditorActionHandler(this, 13))


        binding.layerPreview.onSingTapListener = EditorActionHandler(this, 7)

        binding.layerPreview.onDoubleTapListener = EditorActionHandler(this, 8)

        binding.layerPreview.onTransformListener = LayerTransformListener(this, 5)

        binding.layerPreview.onTapReplaceCallback = EditorActionRunnable(this, 8)
        // Restores the menu layout's height from its savedHeight value.
        binding.menuLayout.updateLayoutParams {
            height = binding.menuLayout.savedHeight
        }

        binding.viewPreviewOuter.setOnClickListener(LayerEditorClickListener(this, 0))
        // Results that fragments post under these two keys go to LayerPickResultListener with
        // codes 0 and 1.
        supportFragmentManager.setFragmentResultListener(
            "InsertNewLayerBottomSheetFragment",
            this,
            LayerPickResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "BACKGROUND_REQUEST_KEY",
            this,
            LayerPickResultListener(this, 1)
        )
        binding.layerPreview.deleteCallback = EditorActionHandler(this, 3)
        binding.layerPreview.editCallback = EditorActionHandler(this, 4)
        // The popup is built from the handler's onLayerMenuClicked, so its menu choices follow the
        // same routing as the layer list.
        binding.layerPreview.moreCallback = LayerMorePopup(LayerMenuClickHandler(this).onLayerMenuClicked)
        binding.menuMain.getLayerItemController().setCallbacks(LayerMenuClickHandler(this).onItemClickListener(2))
        binding.menuMain.setDraggingListener(EditorActionRunnable(this, 4))
        binding.menuMain.setSwipeLeftListener(EditorActionHandler(this, 5))
        binding.menuMain.setInsertCallback(EditorActionRunnable(this, 5))
        binding.menuMain.setResizeCallback(EditorActionRunnable(this, 6))
        binding.menuMain.setAddTextCallback(EditorActionRunnable(this, 7))

        binding.menuBackground.setDoneClickListener(LayerEditorClickListener(this, 3))
        binding.menuBackground.setReplaceColorCallback(EditorActionHandler(this, 1))
        binding.menuBackground.setCallback(LayerMenuClickHandler(this).onItemClickListener(13))

        binding.menuImage.setDoneClickListener(LayerEditorClickListener(this, 1))
        binding.menuImage.setCallback(LayerMenuClickHandler(this).onItemClickListener(0))

        binding.menuText.setDoneClickListener(LayerEditorClickListener(this, 2))
        binding.menuText.setColorCallback(LayerMenuClickHandler(this).onTextColorChanged)
        binding.menuText.setCallback(LayerMenuClickHandler(this).onItemClickListener(6))
        binding.subMenuShadow.callback = LayerMenuClickHandler(this).onTextShadowChanged
        // Done looks up the current selection; if no layer is selected or the id matches no layer,
        // the handler is never called.
        binding.subMenuShadow.setDoneClickListener { getLayerPreview().selectedLayerId?.let(::findLayerById)?.let(EditorActionHandler(this, 10)) }
        binding.subMenuOutline.callback = LayerMenuClickHandler(this).onTextStrokeChanged

        binding.subMenuOutline.setDoneClickListener { getLayerPreview().selectedLayerId?.let(::findLayerById)?.let(EditorActionHandler(this, 6)) }
        binding.subMenuTransform.callback = LayerMenuClickHandler(this).onItemClickListener(7)

        binding.subMenuTransform.setDoneClickListener { getLayerPreview().selectedLayerId?.let(::findLayerById)?.let(EditorActionHandler(this, 11)) }
        tracker.screenOpened().log()
    }

    /**
     * Adds no layer when the concept has no image or no optimized path; a missing label becomes an
     * empty title. The transform combines the concept's rotation, scale and center with the image
     * width and the canvas aspect width. The layer is a sample only when isReplaceable is true and
     * wasReplaced is not true: isReplaceable=true with wasReplaced=null gives a sample, while
     * wasReplaced=true does not.
     */
    fun addConceptLayer(concept: Concept, record: Boolean, select: Boolean) {
        val image = concept.image ?: return
        val label = concept.label ?: ""
        val url = image.getOptimizePath() ?: return
        val uri = Uri.parse(url)
        val position = concept.position
        val transform = LayerTransformInfo(
            position.rotation360,
            position.sclX,
            position.sclY,
            position.center.x,
            position.center.y,
            image.width,
            aspectRatio.width
        )

        // A fresh view id becomes the layerId that links the preview layer and its list entry.
        val viewId = View.generateViewId()
        // Missing outline or shadow maps to the None value rather than null.
        val outline = concept.outline?.let(::LayerOutline) ?: LayerOutline.None
        val shadowAttr = concept.shadow?.let(::LayerShadow) ?: LayerShadow.None
        val isReplaceable =
            concept.isReplaceable == true && concept.wasReplaced != true
        addLayer(
            item = EditorMenuImageItem(
                uri = uri,
                shadow = shadowAttr,
                outline = outline,
                layerId = viewId,
                transformInfo = transform,
                title = label,
                isSample = isReplaceable
            ),
            record = record,
            select = select
        )
    }

    /**
     * Uses the preview's own background id, so findLayerById can match the background entry.
     */
    fun createBackgroundItem(): EditorMenuBackgroundItem {
        val backgroundId = getLayerPreview().getBackgroundId()
        val title = getString(R.string.common_background)
        return EditorMenuBackgroundItem(title = title, layerId = backgroundId)
    }

    /**
     * Remembers the target item before the dialog opens; KEY_NEW_LAYER is true exactly when item
     * is null.
     */
    fun showNewLayerDialog(item: EditorMenuImageItem?) {
        selectedImageItem = item
        binding.menuLayout.setHeightToMiddle {}
        val isNewLayer = item == null
        NewLayerDialog().apply {
            setArguments(bundleOf("KEY_NEW_LAYER" to isNewLayer))
            callback = EditorActionRunnable(this@LayerEditorActivity, 2)
            show(supportFragmentManager, null)
        }
    }

    fun showAddLayerSheet() {
        binding.menuLayout.setHeightToMiddle {}
        InsertLayerSheet().apply {
            callback = EditorActionRunnable(this@LayerEditorActivity, 1)
            show(supportFragmentManager, null)
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    fun handleLayerMenuClick(view: View, item: EditorMenuItem) {
        when (view.id) {
            R.id.btn_outline -> {
                val outlineView = binding.subMenuOutline
                // Clearing the selection and scrolling to the start before setItem stops the
                // submenu from showing the choice left over from an earlier layer.
                outlineView.selectedOutline = LayerOutline.None
                outlineView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuOutline.setItem(item)
                showSubMenus(showOutlineMenu = true)
            }

            R.id.btn_reset -> {
                // Nothing to reset when the layer has no shadow, no outline, is unlocked and shown
                if (item.shadow.isNone && item.outline.isNone && !item.isLocked && item.isShow) return
                // The transform is read from the preview, because the list item may hold an older
                // position; copying it in lets undo restore where the layer actually is.
                val transform = getLayerPreview().getTransformInfo(item.layerId)
                val originalItem = findLayerById(item.layerId)?.copyLayer(transformInfo = transform)
                    ?: return

                val updatedItem = originalItem
                    .copyLayer(
                        isLocked = false, isShow = true,
                        shadow = LayerShadow.None,
                        outline = LayerOutline.None)

                // Records an UPDATE undo entry (when the items differ) and reselects the layer.
                applyLayerUpdate(old = originalItem, new = updatedItem, true, true)
            }

            R.id.btn_shadow -> {
                val shadowView = binding.subMenuShadow
                shadowView.selectedShadow = LayerShadow.None
                shadowView.binding.scrollView.smoothScrollTo(0, 0)
                binding.subMenuShadow.setItem(item)
                showSubMenus(showShadowMenu = true)
            }

            R.id.ic_eye -> toggleVisibility(item)
            R.id.option_delete -> deleteLayer(item, true)
            R.id.option_duplicate -> duplicateLayer(item)
            R.id.option_lock -> toggleLock(item)
            R.id.option_transform -> {
                // Opens nothing if the preview has no transform for this layer.
                val transform = getLayerPreview().getTransformInfo(item.layerId) ?: return
                binding.subMenuTransform.binding.scrollView.scrollTo(0, 0)
                binding.subMenuTransform.setItem(item.copyLayer(transformInfo = transform))
                showSubMenus(showTransformMenu = true)
            }

            else -> Unit
        }
    }

    /**
     * Adds to the preview first, then the list. The undo entry stores position 0 for an ADD, and
     * select forces the new layer to become selected.
     */
    fun addLayer(item: EditorMenuItem, record: Boolean = true, select: Boolean = true) {
        getLayerPreview().addLayer(item)
        binding.menuMain.addLayer(item, null)
        if (record) {
            recordUndoState(createUndoState(item, LayerAction.ADD, itemPosition = 0))
        }
        if (select) {
            selectLayer(item.layerId, true)
        }
    }

    /**
     * A fresh listener is registered under the same key before every show, replacing the previous
     * one, so each result reaches the listener built with this call's textItem. The existing style
     * is preselected only when editing a text item.
     */
    fun openAddTextDialog(textItem: EditorMenuTextItem? = null, styleItems: Boolean = false) {
        val customTextStyle = textItem?.textItem
        val addTextDialogFragment = AddTextDialogFragment().apply {
            this.openAllStyle = styleItems
            if (customTextStyle != null) this.selectedStyle = customTextStyle
        }

        supportFragmentManager.setFragmentResultListener(
            "AddTextDialogFragment",
            this,
            AddTextResultListener(textItem, this)
        )

        addTextDialogFragment.show(supportFragmentManager, null)
    }

    /**
     * The main menu is shown first; aspectRatio and the container ratio change only after
     * ResizeLayersAction completes, so that action still sees the old ratio. Tap-to-replace is
     * recomputed last.
     */
    fun onResizeResult(data: ResizeActivity.ResizeResult) {
        resetToMainMenu()
        lifecycleScope.launch {
            ResizeLayersAction(this@LayerEditorActivity, data)()
            aspectRatio = data.targetRatio
            binding.layerPreviewContainer.setAspectRatio(data.targetRatio)
            updateTapToReplace()
        }
    }

    /**
     * The refresh runs in a new Main-dispatcher scope rather than lifecycleScope, so lifecycle
     * changes do not cancel it; it is skipped when the work is already saved.
     */
    override fun onPause() {
        super.onPause()
        if (!obtainViewModel().isSaved()) CoroutineScope(Dispatchers.Main).launch {
            refreshLayerItems()
        }
    }

    /**
     * Clears the cache only when the work is saved or isDirty is set; otherwise cached data is
     * kept.
     */
    override fun onStop() {
        super.onStop()
        if (obtainViewModel().isSaved() || isDirty) sessionSaver.clearCache()
    }

    /**
     * Updates both the container's own ratio and its ConstraintLayout dimensionRatio; width 4 and
     * height 5 give "4:5".
     */
    fun updateAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        val container = binding.layerPreviewContainer
        container.setAspectRatio(ratio)
        container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${ratio.width}:${ratio.height}"
        }
    }

    /**
     * Only image and text layers are copied; any other item type, the background included, returns
     * without change. Nothing happens if the preview has no transform for the source layer.
     */
    fun duplicateLayer(item: EditorMenuItem) {
        val original = getLayerPreview().getTransformInfo(item.layerId) ?: return

        // Shift the copy slightly so it does not sit exactly on the original
        val newTransform = original.copy(
            centerX = original.centerX + 0.05f,
            centerY = original.centerY + 0.05f
        )

        val duplicatedItem = when (item) {
            is EditorMenuImageItem -> item.copy(
                uri = item.uri,
                title = item.title,
                layerId = View.generateViewId(),
                transformInfo = newTransform
            )

            is EditorMenuTextItem -> item.copy(
                layerId = View.generateViewId(),
                textItem = item.textItem,
                transformInfo = newTransform
            )

            else -> return
        }

        // Duplication is recorded as an ADD and the copy is selected.
        addLayer(duplicatedItem, true, true)
    }

    /**
     * Null arguments leave that property untouched on the preview. Returns the before/after pair
     * for undo, or null without changing anything when the preview has no transform or no item has
     * this id. The list entry is refreshed before the preview setters run.
     */
    fun updateLayerProperties(
        layerId: Int,
        isLocked: Boolean? = null,
        isVisible: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
    ): Pair<EditorMenuItem, EditorMenuItem>? {
        val transform = getLayerPreview().getTransformInfo(layerId)
            ?: return null
        val original = findLayerById(layerId)
            ?: return null

        val originalItem = original.copyLayer(transformInfo = transform)

        val updatedItem = originalItem
            .copyLayer(isLocked, isVisible, shadow, outline, null)

        getLayerController().refreshLayer(updatedItem)

        isLocked?.let { getLayerPreview().setLayerEnabled(layerId, it) }
        isVisible?.let { getLayerPreview().setLayerVisible(layerId, it) }
        shadow?.let { getLayerPreview().setLayerShadow(layerId, it) }
        outline?.let { getLayerPreview().setLayerOutline(layerId, it) }

        return originalItem to updatedItem
    }

    /**
     * An undo entry is pushed only when updateLayerProperties found the layer.
     */
    fun toggleVisibility(item: EditorMenuItem) {
        val h = updateLayerProperties(layerId = item.layerId, isVisible = item.isShow)
        if (h != null) {
            pushUndoState(h.first, h.second, LayerAction.VISIBILITY)
        }
    }

    /**
     * Same pattern as toggleVisibility, with the lock flag and a LOCK_UNLOCK action.
     */
    fun toggleLock(item: EditorMenuItem) {
        val h =
            updateLayerProperties(layerId = item.layerId, isLocked = item.isLocked)
        if (h != null) {
            pushUndoState(h.first, h.second, LayerAction.LOCK_UNLOCK)
        }
    }

    fun pushUndoState(
        originalItem: EditorMenuItem?,
        updatedItem: EditorMenuItem,
        action: LayerAction,
    ) {
        val undoState = createUndoState(updatedItem, action, originalItem)
        recordUndoState(undoState)
    }

    /**
     * A new state goes on the undo stack and clears the redo stack, so after an undo any fresh
     * edit discards the steps that could have been redone.
     */
    fun recordUndoState(state: UndoRedoLayerState) {
        obtainViewModel().apply {
            with(undoRedoStack)
            {
                undoStack.add(state)
                redoStack.clear()
            }
        }
        updateUndoRedoButtons()
    }


    /**
     * Clearing the selection before showing the main menu means no layer stays active behind it.
     */
    fun resetToMainMenu() {
        getLayerPreview().clearSelection()
        showMenuPanels(showMainMenu = true)
        updateTapToReplace()
    }

    //: region MENU ITEM

    fun showSubMenus(
        showShadowMenu: Boolean = false,
        showOutlineMenu: Boolean = false,
        showTransformMenu: Boolean = false,
    ) {
        // Each flag is independent; calling with all defaults hides all three submenus.
        binding.subMenuShadow.visibility =
            if (showShadowMenu) View.VISIBLE else View.GONE
        binding.subMenuOutline.visibility =
            if (showOutlineMenu) View.VISIBLE else View.GONE
        binding.subMenuTransform.visibility =
            if (showTransformMenu) View.VISIBLE else View.GONE
    }

    /**
     * Each flag left false hides its panel, so with all defaults every panel is hidden, including
     * the main menu. The submenus are always hidden first.
     */
    fun showMenuPanels(
        showMainMenu: Boolean = false,
        showImageMenu: Boolean = false,
        showBackgroundMenu: Boolean = false,
        showTextMenu: Boolean = false,
    ) {
        // Always hide submenus
        showSubMenus()

        // Hide the menus that are visible but not requested
        if (binding.menuImage.visibility == View.VISIBLE && !showImageMenu) {
            binding.menuImage.visibility = View.GONE
        }

        if (binding.menuBackground.visibility == View.VISIBLE && !showBackgroundMenu) {
            binding.menuBackground.visibility = View.GONE
        }

        if (binding.menuText.visibility == View.VISIBLE && !showTextMenu) {
            binding.menuText.visibility = View.GONE
        }

        // Now set the visibility of each menu based on the requested state
        binding.menuMain.visibility = if (showMainMenu) View.VISIBLE else View.GONE
        binding.menuImage.visibility = if (showImageMenu) View.VISIBLE else View.GONE
        binding.menuText.visibility = if (showTextMenu) View.VISIBLE else View.GONE
        binding.menuBackground.visibility = if (showBackgroundMenu) View.VISIBLE else View.GONE
    }

    /**
     * When isPushBack is true, the layer's current transform and list index are recorded first, so
     * undo can restore it at the same place. A missing transform then aborts the whole delete.
     * Removal runs on the list, then the preview, then the menu resets.
     */
    fun deleteLayer(item: EditorMenuItem, isPushBack: Boolean) {
        if (isPushBack) {
            val t = getLayerPreview().getTransformInfo(item.layerId) ?: return
            val indexOf = getLayerController().indexOf(item)
            recordUndoState(createUndoState(item.copyLayer(transformInfo = t), LayerAction.REMOVE, itemPosition = indexOf))
        }
        getLayerController().removeLayer(item)
        getLayerPreview().removeLayer(item.layerId)
        resetToMainMenu()
    }

    //: endregion

    fun updateUndoRedoButtons() {
        // Each button is enabled exactly when its stack is non-empty.
        binding.undo.isEnabled = obtainViewModel().undoRedoStack.undoStack.isNotEmpty()
        binding.redo.isEnabled = obtainViewModel().undoRedoStack.redoStack.isNotEmpty()
    }

    fun updatePreviewLayerIds() {
        // Ids are passed in reverse list order; a list A, B, C becomes C, B, A.
        getLayerPreview().bringLayersToFront(ArrayList(getLayerItems().reversed().map { it.layerId }))
    }

    /**
     * Marks the first sample layer in list order, or passes null when there is none.
     */
    fun updateTapToReplace() {
        getLayerPreview()
            .setTapToReplace(getLayerItems().firstOrNull { it.isSample }?.layerId)
    }

    /**
     * The background lives in the controller's separate backgroundItem, so it is checked first;
     * otherwise the first list entry with the id is returned, or null.
     */
    fun findLayerById(layerId: Int): EditorMenuItem? {
        return if (getLayerController().backgroundItem.layerId == layerId) getLayerController().backgroundItem
        else getLayerItems().firstOrNull { it.layerId == layerId }
    }


    /**
     * The JvmName values keep these property getters from clashing on the JVM with the
     * getLayerItems, getLayerController and getLayerPreview functions below.
     */
    @get:JvmName("layerItemsOf")
    val layerItems: List<EditorMenuItem>
        get() = getLayerItems()

    @get:JvmName("layerControllerOf")
    val layerController: EditorMainMenuEpoxyController
        get() = getLayerController()

    @get:JvmName("layerPreviewOf")
    val layerPreview: EditorPreviewView
        get() = getLayerPreview()

    fun getLayerItems(): List<EditorMenuItem> = binding.menuMain.getLayerItemController().items

    fun getLayerController(): EditorMainMenuEpoxyController {
        return binding.menuMain.getLayerItemController()
    }

    fun getLayerPreview(): EditorPreviewView {
        return binding.layerPreview
    }

    /**
     * Copies the stored background entry with the preview's current background transform, so the
     * result reflects on-screen changes.
     */
    fun buildBackgroundItem(): EditorMenuBackgroundItem {
        return getLayerController().backgroundItem.copy(transformInfo = getLayerPreview().getBackgroundTransformInfo())
    }

    /**
     * Returns at once; the selection runs later inside lifecycleScope through selectLayerDelayed.
     */
    fun selectLayer(layerId: Int, forced: Boolean) {
        lifecycleScope.launch {
            selectLayerDelayed(forced, this@LayerEditorActivity, layerId)
        }
    }

    /**
     * allowUndo defaults to whether old was given. An UPDATE is recorded only when old is non-null
     * and not equal to new, so an unchanged edit adds no undo step. When allowMerge is true, the
     * updated layer is reselected.
     */
    fun applyLayerUpdate(
        old: EditorMenuItem? = null,
        new: EditorMenuItem,
        allowUndo: Boolean = old != null,
        allowMerge: Boolean = true
    ) {
        getLayerPreview().updateLayer(new)
        binding.menuMain.getLayerItemController().refreshLayer(new)
        if (allowUndo && old != null && old != new) {
            recordUndoState(createUndoState(new, LayerAction.UPDATE, old))
        }
        if (allowMerge) {
            selectLayer(new.layerId, true)
        }
    }


}
