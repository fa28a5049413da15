/*
 * Receives the result of the resize screen, applies it to the editor, and records it as a
 * ResizeState so EditorActionHandler can undo or redo it.
 */
package app.editor.layer;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;
import undostate.ResizeState;

public final class ResizeResultCallback implements ActivityResultCallback<ActivityResult> {
    public final LayerEditorActivity activity;

    public ResizeResultCallback(LayerEditorActivity layerEditorActivity) {
        this.activity = layerEditorActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = ((ActivityResult) result).getData();
        // With no data, or no parcelable under the key data, nothing is applied or recorded.
        if (data != null) {
            ResizeActivity.ResizeResult resizeResult = (ResizeActivity.ResizeResult) data.getParcelableExtra("data");
            if (resizeResult != null) {
                LayerEditorActivity layerEditorActivity = this.activity;
                layerEditorActivity.onResizeResult(resizeResult);
                // The state is recorded after it is applied; undo later applies an inverted
                // ResizeResult, and redo applies this one as it is.
                layerEditorActivity.recordUndoState(new ResizeState(resizeResult));
            }
        }
    }
}
