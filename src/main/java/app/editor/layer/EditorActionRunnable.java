/*
 * Runs parameterless editor actions against LayerEditorActivity, chosen by the actionType given at
 * construction. invoke always delegates to run, which holds the switch: it can close the editor,
 * animate the menu back to its saved height, replace the background, add an image or text layer,
 * open the dialog for a sample image, or launch ResizeCoroutine or CleanupCoroutine on a scope
 * built from the activity. Several of these actions also log a click event.
 */
package app.editor.layer;

import android.os.Bundle;

import androidx.compose.ui.platform.b1_2;

import java.util.ArrayList;

import analytics.Analytics;
import async.CoroutineBuilders;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import kotlin.Unit;

public final class EditorActionRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final LayerEditorActivity activity;
    public final int actionType;

    public EditorActionRunnable(LayerEditorActivity layerEditorActivity, int actionType) {
        super(0);
        this.actionType = actionType;
        this.activity = layerEditorActivity;
    }

    /**
     * callback is a no-op handed to the height animation; found receives the result of the sample
     * search in type 8.
     */
    public final void run() {
        Function0<Unit> callback = () -> Unit.INSTANCE;
        int actionType = this.actionType;
        Object found = null;
        LayerEditorActivity layerEditorActivity = this.activity;
        switch (actionType) {
            case 0:
                layerEditorActivity.isDirty = true;
                layerEditorActivity.finish();
                break;
            case 1: {
                EditorMenuLayout editorMenuLayout = layerEditorActivity.getBinding().menuLayout;
                // Types 1 and 2 behave the same: the menu animates to savedHeight, and nothing
                // runs when the animation ends.
                EditorMenuLayout.animateHeight(editorMenuLayout, editorMenuLayout.savedHeight, callback);
                break;
            }
            case 2: {
                EditorMenuLayout editorMenuLayout = layerEditorActivity.getBinding().menuLayout;
                EditorMenuLayout.animateHeight(editorMenuLayout, editorMenuLayout.savedHeight, callback);
                break;
            }
            case 3: {
                EditorMenuBackgroundItem createBackgroundItem = layerEditorActivity.createBackgroundItem();
                layerEditorActivity.applyLayerUpdate(layerEditorActivity.buildBackgroundItem(), createBackgroundItem, true, true);
                break;
            }
            case 4:
                layerEditorActivity.updatePreviewLayerIds();
                break;
            case 5: {
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_ADD_IMAGE", bundle, false);
                layerEditorActivity.showNewLayerDialog(null);
                break;
            }
            case 6: {
                CoroutineBuilders.launch(com.bumptech.glide.e_2.l(layerEditorActivity), null, 0, new ResizeCoroutine(layerEditorActivity, null), 3);
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_RESIZE", bundle, false);
                break;
            }
            case 7: {
                layerEditorActivity.openAddTextDialog(null, false);
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_ADD_TEXT", bundle, false);
                break;
            }
            case 8: {
                // Image items are filtered first, then the first one marked as a sample is chosen;
                // with no sample image nothing opens.
                Iterable layerItems = (Iterable) layerEditorActivity.getLayerItems();
                ArrayList imageItems = new ArrayList<>();
                for (Object item : layerItems) {
                    if (item instanceof EditorMenuImageItem) {
                        imageItems.add(item);
                    }
                }
                for (Object item : imageItems) {
                    if (((EditorMenuImageItem) item).isSample()) {
                        found = item;
                        break;
                    }
                }
                EditorMenuImageItem editorMenuImageItem = (EditorMenuImageItem) found;
                if (editorMenuImageItem != null) {
                    layerEditorActivity.showNewLayerDialog(editorMenuImageItem);
                    break;
                }
                break;
            }
            default:
                // Also reached for type 9, the save action that EditorActionHandler builds.
                CoroutineBuilders.launch(com.bumptech.glide.e_2.l(layerEditorActivity), null, 0, new CleanupCoroutine(layerEditorActivity, null), 3);
                break;
        }
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionType) {
            case 0:
                run();
                return unit;
            case 1:
                run();
                return unit;
            case 2:
                run();
                return unit;
            case 3:
                run();
                return unit;
            case 4:
                run();
                return unit;
            case 5:
                run();
                return unit;
            case 6:
                run();
                return unit;
            case 7:
                run();
                return unit;
            case 8:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
