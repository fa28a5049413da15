/*
 * Holds the layer editor's shared state: the repository, the save popup flow read by
 * EditorActionHandler, the undo/redo stack, and the set of states marked as saved. saveBitmap
 * writes a PNG, and isSaved checks the current undo state against the saved set.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import app.background.BaseViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import repository.EditorRepository;
import ixvelio.app.magiccut.util.UndoRedoStack;

public final class EditorViewModel extends BaseViewModel {
    public final EditorRepository repository;
    public final MutableStateFlow saveState;
    public final UndoRedoStack undoRedoStack;
    /**
     * States recorded as saved; isSaved matches the current undo state against them by equals.
     */
    public final LinkedHashSet savedStates;

    public EditorViewModel() {
        this(new EditorRepository());
    }

    public EditorViewModel(EditorRepository editorRepository) {
        this.repository = editorRepository;
        // The flow starts with no result and the popup flag off.
        this.saveState = StateFlowKt.MutableStateFlow(new SaveGalleryUiModel(null, false));
        this.undoRedoStack = new UndoRedoStack();
        this.savedStates = new LinkedHashSet<>();
    }

    // Writes the bitmap to a PNG in the temp (cache) folder; null when that fails.
    public final Uri saveBitmap(Bitmap bitmap) {
        // The name carries the current time in milliseconds, so two saves in the same millisecond
        // target one file and the second overwrites the first.
        File file = new File(System.getProperty("java.io.tmpdir"), "design_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    // True when the current state was already saved or there is nothing to undo
    public final boolean isSaved() {
        // An empty undo stack counts as saved, so an editor with no edits reports true.
        return CollectionsKt.contains(this.savedStates, this.undoRedoStack.currentState()) || this.undoRedoStack.undoStack.isEmpty();
    }
}
