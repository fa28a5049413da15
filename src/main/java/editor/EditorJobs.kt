package editor

import androidx.fragment.app.setFragmentResultListener
import ixvelio.app.magiccut.screen.removebg.crop.CropImageFragment
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import ql.EditorState
import tl.ApplyEditorState
import tl.ClearPendingString
import tl.LoadBrushPreview
import tl.NavigateToCropScreen
import tl.ReturnResultUri
import xk.BrushPreview

/** Once per fragment: starts the cut-out of the host's image and takes the crop screen's result. */
class EditorStartJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // setFragmentResultListener also delivers a result that was set before it was registered,
        // so a crop result is not lost if it arrived first.
        fragment.setFragmentResultListener(CropImageFragment.REQUEST_KEY) { _, result ->
            CropImageFragment.applyResult(fragment.cutoutViewModel, result)
        }
        // When the host's intent carries no data URI, no cut-out is started.
        fragment.requireActivity().intent.data?.let { fragment.cutoutViewModel.startCutout(it) }
    }
}

/** Shows the view model's image, mask and crop on the pad and in the compare thumbnails, and the loading overlay. */
class EditorStateJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // LoadBrushPreview is called through the suspend function type it implements.
        val preview = LoadBrushPreview(scope, fragment, null) as suspend (BrushPreview?) -> Unit
        // Launched as its own coroutine because the collect below suspends while viewState keeps
        // emitting, and anything placed after it would never run.
        scope.launch { fragment.viewModel.brushPreview.collect { preview(it) } }
        fragment.viewModel.viewState.collect {
            fragment.binding.vSnapPad.setImage(it.bitmap, it.mask, it.cropRect)
            fragment.binding.originalImage.setImageBitmap(it.bitmap)
            // Order matters: the cut-out is read from the pad after setImage, so the thumbnail
            // matches this emission.
            fragment.binding.cutoutImage.setImageBitmap(fragment.binding.vSnapPad.binding.brushView.cutout())
        }
    }
}

/** Keeps the undo and redo buttons in step with the history. */
class HistoryJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every emission refreshes the buttons, including ones that leave the history unchanged.
        fragment.viewModel.viewState.collect { fragment.updateUndoRedoState() }
    }
}

/** Drops a pending message once it was taken. */
class UndoRedoJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clear = ClearPendingString(fragment, null) as suspend (String?) -> Unit
        // Each value is handed to ClearPendingString, null included.
        fragment.viewModel.pendingText.collect { clear(it) }
    }
}

/** Gives the pad the brush mode of the view model. */
class BrushModeJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged sets the pad's mode only when it changes, not on every state
        // emission such as a new mask.
        fragment.viewModel.viewState.map { it.brushMode }.distinctUntilChanged().collect {
            fragment.binding.vSnapPad.brushMode = it
        }
    }
}

/** Returns the saved result. */
class SaveJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val returnResult = ReturnResultUri(fragment, null) as suspend (android.net.Uri?) -> Unit
        // distinctUntilChanged keeps one URI from being returned again when other fields change. A
        // null URI is passed on as well, once per change.
        fragment.viewModel.viewState.map { it.resultUri }.distinctUntilChanged().collect { returnResult(it) }
    }
}

/** Applies the cut-out view model's state to the screen. */
class CutoutStateJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apply = ApplyEditorState(fragment, null) as suspend (EditorState) -> Unit
        fragment.cutoutViewModel.editorState.collect { apply(it) }
    }
}

/** Shows errors and opens the crop screen when a mask is ready for it. */
class CutoutEventJob(private val fragment: RemoveBackgroundMainEditorFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val navigate = NavigateToCropScreen(fragment, null) as suspend (String?) -> Unit
        // Launched apart so that the merged collect below, which keeps suspending, does not hold
        // it back.
        scope.launch { fragment.viewModel.cropMaskPath.collect { navigate(it) } }
        // Both view models' states go through one renderState, and the most recent emission from
        // either one wins.
        merge(fragment.cutoutViewModel.uiState, fragment.viewModel.uiState).collect { fragment.renderState(it) }
    }
}
