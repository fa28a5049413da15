/*
 * Click listener that sends the layer editor back to its main menu.
 */
package app.editor.layer;

import android.view.View;

import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;

public final class LayerEditorClickListener implements View.OnClickListener {
    public final LayerEditorActivity activity;
    public final int actionType;

    public LayerEditorClickListener(LayerEditorActivity layerEditorActivity, int actionType) {
        this.actionType = actionType;
        this.activity = layerEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        LayerEditorActivity layerEditorActivity = this.activity;
        // Every branch, including the default, calls resetToMainMenu, so the actionType chosen at
        // construction does not change what a click does.
        switch (actionType) {
            case 0:
                layerEditorActivity.resetToMainMenu();
                break;
            case 1:
                layerEditorActivity.resetToMainMenu();
                break;
            case 2:
                layerEditorActivity.resetToMainMenu();
                break;
            default:
                layerEditorActivity.resetToMainMenu();
                break;
        }
    }
}
