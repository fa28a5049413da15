/*
 * Bundles the editor activity with an EditorActionRunnable, stored as onConfirmed, and is set as
 * the TierSelectDialog listener in EditorActionHandler's save click.
 */
package app.editor.layer;

import kotlin.jvm.functions.Function0;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

public final class DownloadDialogParams {
    public final LayerEditorActivity activity;
    public final Function0 onConfirmed;

    public DownloadDialogParams(LayerEditorActivity layerEditorActivity, EditorActionRunnable editorActionRunnable) {
        this.activity = layerEditorActivity;
        this.onConfirmed = editorActionRunnable;
    }
}
