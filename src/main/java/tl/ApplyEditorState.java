/*
 * Applies each emitted editor state to the main editor's view model and views. It always publishes
 * the brush preview and stores a non-null source key, then takes one of three exclusive paths. An
 * edit flagged for history pushes an undo snapshot and installs the new bitmap and mask. A history
 * clear empties both undo stacks and the editor view's own stacks. Otherwise each present bitmap,
 * mask and result URI is written on its own, and the crop rect is always written. Both flagged
 * paths end by writing back a copy of the cutout view model's editor state, and they return before
 * the per-field writes.
 */
package tl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Stack;

import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import ql.EditorState;
import xk.BrushPreview;
import kotlin.Unit;
import ok.RemoveBackgroundEditorBinding;

/**
 * Coroutine body that takes one EditorState per call; the fragment it was built with is passed on
 * to every instance that create makes.
 */
public final class ApplyEditorState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the state being applied, then read once at the start of invokeSuspend and
     * cast to EditorState.
     */
    public Object editorState;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ApplyEditorState(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given state and runs it at once; no path in the
        // body suspends, so the result is always Unit.
        return ((ApplyEditorState) create((EditorState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyEditorState applyEditorState = new ApplyEditorState(this.fragment, continuation);
        applyEditorState.editorState = obj;
        return applyEditorState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before any state is touched.
        ResultKt.throwOnFailure(obj);
        EditorState editorState = (EditorState) this.editorState;
        int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        MainEditorViewModel viewModel = removeBackgroundMainEditorFragment.getViewModel();
        BrushPreview brushPreview = editorState.brushPreview;
        // Every emission overwrites the brush preview, even with null, whichever path follows.
        MutableStateFlow brushPreviewFlow = viewModel.brushPreview;
        // State flows are updated with compare-and-set loops until the write wins.
        Object previous;
        do {
            previous = brushPreviewFlow.getValue();
        } while (!brushPreviewFlow.compareAndSet(previous, brushPreview));
        String str = editorState.sourceKey;
        // A null source key leaves the view model's current key in place.
        if (str != null) {
            MainEditorViewModel viewModel1 = removeBackgroundMainEditorFragment.getViewModel();
            viewModel1.getClass();
            viewModel1.sourceKey = str;
        }
        Bitmap bitmap = editorState.bitmap;
        Bitmap bitmap2 = editorState.maskBitmap;
        if (editorState.addToHistory) {
            MainEditorViewModel viewModel2 = removeBackgroundMainEditorFragment.getViewModel();
            String str2 = editorState.bitmapPath;
            String str3 = editorState.maskPath;
            Rect rect = editorState.cropRect;
            viewModel2.getClass();
            // A history entry is recorded only when both the bitmap and the mask are present; with
            // either one null, history and view state stay as they are, but the cutout state is
            // still written back below.
            if (bitmap != null && bitmap2 != null) {
                // The snapshot is taken before the view state is replaced, so whatever it reads
                // reflects the state before this edit.
                HistoryEntry historyEntryG = viewModel2.snapshot(false);
                History history = viewModel2.history;
                history.getClass();
                history.undoEntries.add(historyEntryG);
                // A new edit discards every redo entry, and the cached undo and redo results are
                // dropped with it.
                history.redoEntries.clear();
                viewModel2.undoCache = null;
                viewModel2.redoCache = null;
                MutableStateFlow mutableStateFlow = viewModel2.viewState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    EditorViewState editorViewState = (EditorViewState) value;
                    // Installs the new bitmap, mask, crop rect and both file paths in one swap, so
                    // observers never see a bitmap paired with the previous mask.
                    if (mutableStateFlow.compareAndSet(value, EditorViewState.copy(editorViewState, bitmap, bitmap2, rect, str2, str3, null, null, 480))) {
                        break;
                    }
                }
            }
            // Written back even when no history entry was made, using a copy built with both
            // boolean arguments false.
            MutableStateFlow mutableStateFlow2 = removeBackgroundMainEditorFragment.getCutoutViewModel().editorState;
            while (true) {
                Object value2 = mutableStateFlow2.getValue();
                EditorState editorState2 = (EditorState) value2;
                if (mutableStateFlow2.compareAndSet(value2, EditorState.copy(editorState2, null, null, null, null, null, null, null, null, false, false, null, 1535))) {
                    break;
                }
            }
            // Returning here means none of the per-field writes further down run for a history
            // edit, including the crop rect write.
            return Unit.INSTANCE;
        }
        // The clear path empties both history stacks and both caches before the new bitmaps are
        // installed.
        if (editorState.clearHistory) {
            MainEditorViewModel viewModel3 = removeBackgroundMainEditorFragment.getViewModel();
            Bitmap bitmap3 = editorState.bitmap;
            String str4 = editorState.bitmapPath;
            Bitmap bitmap4 = editorState.maskBitmap;
            String str5 = editorState.maskPath;
            History history2 = viewModel3.history;
            history2.undoEntries.clear();
            history2.redoEntries.clear();
            viewModel3.undoCache = null;
            viewModel3.redoCache = null;
            MutableStateFlow mutableStateFlow3 = viewModel3.viewState;
            while (true) {
                Object value3 = mutableStateFlow3.getValue();
                EditorViewState editorViewState2 = (EditorViewState) value3;
                // Unlike the history path, this copy passes null for the crop rect.
                if (mutableStateFlow3.compareAndSet(value3, EditorViewState.copy(editorViewState2, bitmap3, bitmap4, null, str4, str5, null, null, 480))) {
                    break;
                }
            }
            // The editor view's own undo and redo stacks are replaced with empty ones so they
            // match the cleared history; this step is skipped when the binding or the view is
            // null.
            RemoveBackgroundEditorBinding removeBackgroundEditorBinding = removeBackgroundMainEditorFragment.getBinding();
            if (removeBackgroundEditorBinding != null) {
                RemoveBackgroundEditorView editorView = removeBackgroundEditorBinding.vSnapPad;
                if (editorView != null) {
                    editorView.restoreStacks(new Stack<>(), new Stack<>());
                }
            }
            MutableStateFlow mutableStateFlow4 = removeBackgroundMainEditorFragment.getCutoutViewModel().editorState;
            while (true) {
                Object value4 = mutableStateFlow4.getValue();
                EditorState editorState3 = (EditorState) value4;
                if (mutableStateFlow4.compareAndSet(value4, EditorState.copy(editorState3, null, null, null, null, null, null, null, null, false, false, null, 1791))) {
                    break;
                }
            }
            return Unit.INSTANCE;
        }
        // On the plain path each present field is applied in its own swap; a null bitmap, mask or
        // URI skips its write entirely.
        if (bitmap != null) {
            MainEditorViewModel viewModel4 = removeBackgroundMainEditorFragment.getViewModel();
            String str6 = editorState.bitmapPath;
            viewModel4.getClass();
            MutableStateFlow mutableStateFlow5 = viewModel4.viewState;
            Object value5;
            do {
                value5 = mutableStateFlow5.getValue();
            } while (!mutableStateFlow5.compareAndSet(value5, EditorViewState.copy((EditorViewState) value5, bitmap, null, null, str6, null, null, null, 502)));
        }
        if (bitmap2 != null) {
            MainEditorViewModel viewModel5 = removeBackgroundMainEditorFragment.getViewModel();
            String str7 = editorState.maskPath;
            viewModel5.getClass();
            MutableStateFlow mutableStateFlow6 = viewModel5.viewState;
            Object value6;
            do {
                value6 = mutableStateFlow6.getValue();
            } while (!mutableStateFlow6.compareAndSet(value6, EditorViewState.copy((EditorViewState) value6, null, bitmap2, null, null, str7, null, null, 493)));
        }
        if (editorState.resultUri != null) {
            MainEditorViewModel viewModel6 = removeBackgroundMainEditorFragment.getViewModel();
            Uri uri = editorState.resultUri;
            MutableStateFlow mutableStateFlow7 = viewModel6.viewState;
            Object value7;
            do {
                value7 = mutableStateFlow7.getValue();
            } while (!mutableStateFlow7.compareAndSet(value7, EditorViewState.copy((EditorViewState) value7, null, null, null, null, null, null, uri, 191)));
        }
        // The crop rect write has no null check, so it runs on every emission that reaches this
        // point.
        MainEditorViewModel viewModel7 = removeBackgroundMainEditorFragment.getViewModel();
        Rect rect2 = editorState.cropRect;
        MutableStateFlow mutableStateFlow8 = viewModel7.viewState;
        Object value8;
        do {
            value8 = mutableStateFlow8.getValue();
        } while (!mutableStateFlow8.compareAndSet(value8, EditorViewState.copy((EditorViewState) value8, null, null, rect2, null, null, null, null, 507)));
        return Unit.INSTANCE;
    }
}
