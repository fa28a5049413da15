/*
 * Runs the background-removal editor screen, building its UI from a view binding and wiring
 * buttons, tabs, the slider and taps to listener objects that hold a reference back to this
 * fragment. Coroutine jobs started after setup collect state from MainEditorViewModel and
 * CutoutViewModel for the life of the view. Undo and redo availability combines the editor view's
 * own stacks with the view model's history, so both sources must be checked together. Errors raise
 * a blocking overlay with a retry button, and onRetry chooses the recovery step from the error
 * type.
 */
package ixvelio.app.magiccut.screen.removebg.editor

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import brush.BrushChangeCallback
import cutout.CutoutError
import cutout.CutoutViewModel
import ok.RemoveBackgroundEditorBinding as FragmentRemoveBackgroundMainEditorBinding
import dialogs.ConfirmAction
import editor.BrushModeJob
import tl.BrushSizeSliderListener
import editor.CutoutEventJob
import editor.CutoutStateJob
import editor.EditorClickListener
import editor.EditorError
import editor.EditorSnapshot
import editor.EditorStartJob
import editor.EditorStateJob
import tl.FragmentCallback
import editor.HistoryJob
import tl.MainEditorViewModel
import editor.SaveJob
import editor.UndoRedoJob
import errors.RetryCallback
import extensions.launchOnLifecycle
import java.util.Stack
import kotlinx.coroutines.launch
import listeners.RetryClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import popup.PopupDefaults
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.customview.MiniMapImageView
import ixvelio.app.magiccut.screen.editor.addtext.SliderChangeListener as SliderValueListener
import ixvelio.app.magiccut.screen.removebg.customview.BrushImageView
import state.ErrorState
import state.UiState
import views.onTap

class RemoveBackgroundMainEditorFragment : Fragment() {
    companion object {
        const val CLASS_MARKER = 0

        /** The editor's error handler under the name its update references call. */
        @JvmStatic
        fun handleError(fragment: RemoveBackgroundMainEditorFragment, error: ErrorState) = fragment.renderState(error)
    }
    /**
     * Holds the erased and restored stacks, brush mode and history that are read back when the
     * view is rebuilt.
     */
    val viewModel: MainEditorViewModel by viewModel()
    val cutoutViewModel: CutoutViewModel by viewModel()

    /**
     * Cleared in onDestroyView, while the lateinit binding below keeps its last value.
     */
    private var _binding: FragmentRemoveBackgroundMainEditorBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView; reading it before that window
     * throws.
     */
    lateinit var binding: FragmentRemoveBackgroundMainEditorBinding

    /**
     * Any ErrorState shows the error through the activity and turns on both the block overlay and
     * the retry button. Every other state hides both, so the overlay stays up until a non-error
     * state is rendered.
     */
    fun renderState(state: UiState) {
        if (state is ErrorState) {
            (activity as? BaseActivity)?.showError(state, null, RetryCallback(7, this, state))
            binding.blockView.visibility = View.VISIBLE
            val btnRetry = binding.btnRetry
            btnRetry.visibility = View.VISIBLE
            btnRetry.setOnClickListener(RetryClickListener(6, this, state))
        } else {
            binding.btnRetry.visibility = View.GONE
            binding.blockView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched from onCreate on lifecycleScope, so it runs once per fragment instance rather
        // than once per view.
        lifecycleScope.launch(block = EditorStartJob(this, null))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentRemoveBackgroundMainEditorBinding.inflate(inflater, container, false)
        _binding = binding
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // rebuilt view does not register a second one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, RemoveBackgroundBackCallback(this))

        binding.back.setOnClickListener(EditorClickListener(this, 0))
        binding.save.setOnClickListener(EditorClickListener(this, 1))
        binding.btnRefresh.setOnClickListener(EditorClickListener(this, 2))
        binding.btnCrop.setOnClickListener(EditorClickListener(this, 3))
        binding.preview.setOnTouchListener(CompareTouchListener(this, 2))
        binding.undo.setOnClickListener(EditorClickListener(this, 4))
        binding.redo.setOnClickListener(EditorClickListener(this, 5))

        // A null stack becomes an empty one, so a first launch and a rebuilt view take the same
        // path. The undo and redo buttons are refreshed right after so they match the restored
        // stacks.
        binding.vSnapPad.restoreStacks(viewModel.erasedStack ?: Stack(), viewModel.restoredStack ?: Stack())
        updateUndoRedoState()

        binding.tabLayout.getTabAt(0)?.customView =
            createTabView(R.drawable.ic_eraser, getString(R.string.common_erase))
        binding.tabLayout.getTabAt(1)?.customView =
            createTabView(R.drawable.ic_revert, getString(R.string.common_restore))
        binding.tabLayout.addOnTabSelectedListener(BrushTabListener(this))
        // Tab order must match the brush mode order: ordinal 0 selects the erase tab and ordinal 1
        // the restore tab.
        binding.tabLayout.getTabAt(viewModel.viewState.value.brushMode.ordinal)?.select()

        val slider = binding.slider
        slider.addOnSliderTouchListener(BrushSizeSliderListener(this))
        slider.addOnChangeListener(SliderValueListener(1, this))

        // Hidden at start; setBrushSize later gives it its square size.
        binding.brushSize.visibility = View.GONE

        binding.vSnapPad.setOnBrushChangeListener(BrushChangeCallback(this, 15))
        val minimap: MiniMapImageView = binding.minimap
        binding.vSnapPad.setMiniMapView(minimap)

        launchOnLifecycle(EditorStateJob(this, null))
        launchOnLifecycle(HistoryJob(this, null))
        launchOnLifecycle(UndoRedoJob(this, null))
        launchOnLifecycle(BrushModeJob(this, null))
        launchOnLifecycle(SaveJob(this, null))

        // The cutout view starts as the selected one of the original and cutout pair.
        binding.cutoutImage.isSelected = true
        binding.originalImage.onTap(FragmentCallback(this, 1))
        binding.cutoutImage.onTap(FragmentCallback(this, 2))

        launchOnLifecycle(CutoutStateJob(this, null))
        launchOnLifecycle(CutoutEventJob(this, null))
    }

    fun createTabView(iconRes: Int, title: String): TextView {
        // Inflating with a null root skips the parent layout params. The layout's root must be a
        // TextView or the cast below throws.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_layout, null, false)
            ?: throw NullPointerException("rootView")
        val textView = view as TextView
        textView.text = title
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        return textView
    }

    /**
     * A CutoutError reruns the cutout and an EditorError reprocesses the editor bitmap. Any other
     * error type does nothing here.
     */
    fun onRetry(error: ErrorState) {
        if (error is CutoutError) {
            cutoutViewModel.retryCutout()
        } else if (error is EditorError) {
            binding.vSnapPad.processBitmap(FragmentCallback(this, 0))
        }
    }

    fun onBackClicked() {
        // Leave directly when nothing was edited, otherwise ask first.
        if (!binding.vSnapPad.canUndo() && viewModel.history.undoEntries.isEmpty()) {
            activity?.finish()
        } else {
            (activity as? BaseActivity)?.showPopup(
                message = getString(R.string.popup_back_body),
                onPositive = ConfirmAction(this, 19),
                onNegative = PopupDefaults.DISMISS,
            )
        }
        // The cancel event is logged in both branches, including when the screen closes without a
        // prompt.
        val bundle = Bundle()
        Analytics.getInstance().tracker.logEvent(null, "EDIT_CUTOUT_CLICK_CANCEL", bundle, false)
    }

    fun restoreSnapshot(snapshot: EditorSnapshot) {
        // The cutout is updated before the stacks so that both describe the same snapshot.
        cutoutViewModel.updateCutout(snapshot.cutoutBitmap, snapshot.cutoutPath, snapshot.cutoutRect, false)
        binding.vSnapPad.restoreStacks(snapshot.erasedStack, snapshot.restoredStack)
    }

    fun setBrushSize(size: Int) {
        // The on-screen preview square uses the raw size in pixels.
        binding.brushSize.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = size
            height = size
        }
        val brushSize = size.toFloat()
        val editorView = binding.vSnapPad
        editorView.brushSize = brushSize
        val brushView = editorView.binding.brushView as BrushImageView
        // The brush radius is kept in image coordinates, so it shrinks as the zoom grows.
        val scale = editorView.engine.currentScale()
        // Example: a size of 60 at scale 2 gives a radius of 60 / 2 / 2 = 15 image units.
        brushView.brushRadius = brushSize / scale / 2
        brushView.brushScale = scale
    }

    fun updateUndoRedoState() {
        // Undo is enabled when either the editor view can undo or the view model history has undo
        // entries.
        binding.undo.isEnabled = binding.vSnapPad.canUndo() || !viewModel.history.undoEntries.isEmpty()
        // Redo reads the brush view's redoStack directly and also checks the history's redo
        // entries.
        binding.redo.isEnabled = !(binding.vSnapPad.binding.brushView as BrushImageView).redoStack.isEmpty() ||
            !viewModel.history.redoEntries.isEmpty()
    }
}
