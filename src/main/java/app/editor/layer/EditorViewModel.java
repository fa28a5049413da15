package app.editor.layer;

import java.util.LinkedHashSet;

import collections.CollectionUtils;
import app.background.BaseViewModel;
import flow.MutableStateFlow;
import flow.StateFlowKt;
import repository.EditorRepository;
import ixvelio.app.magiccut.util.UndoRedoStack;

/**
 * Holds save state, undo history and the set of states already saved.
 */
public final class EditorViewModel extends BaseViewModel {
    public final EditorRepository repository;
    public final MutableStateFlow saveState;
    public final UndoRedoStack undoRedoStack;
    public final LinkedHashSet savedStates;

    public EditorViewModel(EditorRepository editorRepository) {
        this.repository = editorRepository;
        // Starts with no result and no popup pending.
        this.saveState = StateFlowKt.MutableStateFlow(new SaveGalleryUiModel(null, false));
        this.undoRedoStack = new UndoRedoStack();
        this.savedStates = new LinkedHashSet<>();
    }

    // True when the current state was already saved or there is nothing to undo
    public final boolean isSaved() {
        // An empty undo stack counts as saved even if the set is empty.
        return CollectionUtils.contains(this.savedStates, this.undoRedoStack.currentState()) || this.undoRedoStack.undoStack.isEmpty();
    }
}
