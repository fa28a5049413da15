/*
 * Routes editor callbacks to LayerEditorActivity, choosing the behavior from the actionType fixed
 * at construction. invoke is the entry point: it casts its argument according to that type and
 * either handles it (gallery save, background update, delete by id) or forwards it to
 * onViewClicked or onLayerItemAction. onViewClicked covers back, layer selection and editing, the
 * save flow behind a tier check, and undo and redo over the view model's UndoRedoStack, replaying
 * each stored ResizeState or LayerState through the activity. Undo and redo both end by refreshing
 * the undo/redo buttons.
 */
package app.editor.layer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import analytics.Analytics;
import util.AppContextProvider;
import kotlinx.coroutines.BuildersKt;
import core.ImageSaveHelper;
import app.dialog.TierSelectDialog;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import editormenu.EditorMenuItem;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState;
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity;
import ixvelio.app.magiccut.util.UndoRedoStack;
import ixvelio.app.magiccut.util.UserTierCheck;
import kotlin.Pair;
import kotlin.Unit;
import undostate.LayerState;
import undostate.ResizeState;

/**
 * invoke passes its actionType on unchanged, so one number drives both steps; for example, type 4
 * turns a layer id into a view in invoke and then runs case 4 of onViewClicked.
 */
public final class EditorActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LayerEditorActivity activity;
    public final int actionType;

    public EditorActionHandler(LayerEditorActivity layerEditorActivity, int actionType) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument of Function1.invoke.
        super(1);
        this.actionType = actionType;
        this.activity = layerEditorActivity;
    }

    /**
     * Reached from invoke for types 5, 6, 10 and 11; type 5 deletes the item with true as the
     * second argument, and every other type only selects its layer with false.
     */
    public final void onLayerItemAction(EditorMenuItem editorMenuItem) {
        int actionType = this.actionType;
        LayerEditorActivity layerEditorActivity = this.activity;
        switch (actionType) {
            case 5:
                layerEditorActivity.deleteLayer(editorMenuItem, true);
                break;
            case 6:
                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), false);
                break;
            case 10:
                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), false);
                break;
            default:
                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), false);
                break;
        }
    }

    /**
     * Reached from invoke for types 2, 4, 7, 8, 9, 12 and any unlisted type, and that default path
     * runs redo. For types 4, 7 and 8 the view comes from findViewById on the layer preview, so
     * its id is the layer id.
     */
    public final void onViewClicked(View view) {
        int actionType = this.actionType;
        LayerEditorActivity layerEditorActivity = this.activity;
        switch (actionType) {
            case 2:
                layerEditorActivity.onBackPressed();
                break;
            case 4: {
                // Only text layers react; tapping any other layer type here does nothing.
                EditorMenuItem findLayerById = layerEditorActivity.findLayerById(view.getId());
                if (findLayerById instanceof EditorMenuTextItem) {
                    layerEditorActivity.openAddTextDialog((EditorMenuTextItem) findLayerById, false);
                }
                break;
            }
            case 7:
                // Acts as a toggle: a second tap on the already selected view returns to the main
                // menu instead of selecting again.
                if (view.isSelected()) {
                    layerEditorActivity.resetToMainMenu();
                } else {
                    layerEditorActivity.selectLayer(view.getId(), false);
                }
                break;
            case 8: {
                // Selection happens first, then the editor that matches the item's type opens; an
                // id with no layer only selects.
                layerEditorActivity.selectLayer(view.getId(), false);
                EditorMenuItem clickedLayer = layerEditorActivity.findLayerById(view.getId());
                if (clickedLayer != null) {
                    if (clickedLayer instanceof EditorMenuTextItem) {
                        layerEditorActivity.openAddTextDialog((EditorMenuTextItem) clickedLayer, false);
                    } else if (clickedLayer instanceof EditorMenuImageItem) {
                        layerEditorActivity.showNewLayerDialog((EditorMenuImageItem) clickedLayer);
                    } else if (clickedLayer instanceof EditorMenuBackgroundItem) {
                        layerEditorActivity.showAddLayerSheet();
                    }
                }
                break;
            }
            case 9: {
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_SAVE", bundle, false);
                // Type 9 in EditorActionRunnable falls to its default branch, which launches
                // CleanupCoroutine; this runnable is either run at once or handed to the tier
                // dialog.
                EditorActionRunnable editorActionRunnable = new EditorActionRunnable(layerEditorActivity, 9);
                boolean allowed;
                try {
                    // runBlocking holds the calling thread until UserTierCheck returns; an
                    // interrupt counts as not allowed, which shows the tier dialog instead of
                    // saving.
                    allowed = (Boolean) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new UserTierCheck(null));
                } catch (InterruptedException e) {
                    allowed = false;
                }
                if (allowed) {
                    editorActionRunnable.invoke();
                    break;
                } else {
                    FragmentManager supportFragmentManager = layerEditorActivity.getSupportFragmentManager();
                    // The dialog gets the same runnable through DownloadDialogParams as its
                    // listener, and its arguments carry BUNDLE_SERVICE set to layer_editor.
                    DownloadDialogParams downloadDialogParams = new DownloadDialogParams(layerEditorActivity, editorActionRunnable);
                    TierSelectDialog tierSelectDialog = new TierSelectDialog();
                    tierSelectDialog.setArguments(com.bumptech.glide.e_2.c(new Pair("BUNDLE_SERVICE", "layer_editor")));
                    tierSelectDialog.listener = downloadDialogParams;
                    tierSelectDialog.show(supportFragmentManager, "DownloadEnhanceImageFragment");
                    break;
                }
            }
            case 12: {
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_UNDO", bundle, false);
                UndoRedoStack undoRedoStack = layerEditorActivity.getViewModel().undoRedoStack;
                // The state is read before the pop, so undo reverses the entry that was current
                // and only then moves the top undo entry onto the redo stack.
                UndoRedoLayerState undoRedoLayerState = (UndoRedoLayerState) undoRedoStack.currentState();
                if (!undoRedoStack.undoStack.isEmpty()) {
                    undoRedoStack.redoStack.add(undoRedoStack.undoStack.pop());
                }
                if (undoRedoLayerState != null) {
                    if (undoRedoLayerState instanceof ResizeState) {
                        ResizeState resizeState = (ResizeState) undoRedoLayerState;
                        // For the inverse, the scale mode flips: FILL becomes FIT, and FIT, null
                        // or any other value becomes FILL.
                        ResizeActivity.ResizeResult resizeResult = resizeState.resizeResult;
                        // Undo a resize by applying the inverse one
                        layerEditorActivity.onResizeResult(new ResizeActivity.ResizeResult(resizeResult.targetRatio, resizeResult.originalRatio, Objects.equals(resizeResult.scaleMode, "FILL") ? "FIT" : "FILL"));
                    } else if (undoRedoLayerState instanceof LayerState) {
                        LayerState layerState = (LayerState) undoRedoLayerState;
                        // Undo mirrors redo: ordinal 0 deletes an added item, 1 re-inserts a
                        // removed one at its saved index, and 2 to 7 restore previousItem's full
                        // content, transform, visibility, lock, shadow or outline; a null
                        // previousItem skips the restore.
                        int ordinal = layerState.type.ordinal();
                        EditorMenuItem editorMenuItem = layerState.item;
                        EditorMenuItem previousItem = layerState.previousItem;
                        switch (ordinal) {
                            case 0:
                                layerEditorActivity.deleteLayer(editorMenuItem, false);
                                break;
                            case 1:
                                // The layer goes into the preview and into the menu at
                                // layerState.index before the preview ids are refreshed and the
                                // layer is selected.
                                layerEditorActivity.getLayerPreview().addLayer(editorMenuItem);
                                layerEditorActivity.getBinding().menuMain.addLayer(editorMenuItem, layerState.index);
                                layerEditorActivity.updatePreviewLayerIds();
                                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), true);
                                break;
                            case 2:
                                if (previousItem != null) {
                                    layerEditorActivity.applyLayerUpdate(null, previousItem, false, true);
                                }
                                break;
                            case 3:
                                if (previousItem != null) {
                                    layerEditorActivity.getLayerPreview().setLayerTransform(previousItem.getLayerId(), previousItem.getTransformInfo());
                                }
                                break;
                            case 4:
                                if (previousItem != null) {
                                    // Only the property being restored is passed; the other
                                    // property slots are null.
                                    layerEditorActivity.updateLayerProperties(previousItem.getLayerId(), null, previousItem.isShow(), null, null);
                                }
                                break;
                            case 5:
                                if (previousItem != null) {
                                    layerEditorActivity.updateLayerProperties(previousItem.getLayerId(), previousItem.isLocked(), null, null, null);
                                    layerEditorActivity.selectLayer(previousItem.getLayerId(), true);
                                }
                                break;
                            case 6:
                                if (previousItem != null) {
                                    layerEditorActivity.updateLayerProperties(previousItem.getLayerId(), null, null, previousItem.getShadow(), null);
                                    layerEditorActivity.selectLayer(previousItem.getLayerId(), true);
                                }
                                break;
                            case 7:
                                if (previousItem != null) {
                                    layerEditorActivity.updateLayerProperties(previousItem.getLayerId(), null, null, null, previousItem.getOutline());
                                    layerEditorActivity.selectLayer(previousItem.getLayerId(), true);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // The buttons refresh only when a state was applied; a null current state
                    // leaves them as they were.
                    layerEditorActivity.updateUndoRedoButtons();
                }
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                Analytics.getInstance().tracker.logEvent(null, "TEMPLATE_EDITOR_CLICK_REDO", bundle, false);
                // Redo moves the top redo entry onto the undo stack first and reads currentState
                // afterwards, the reverse of undo's order, so the state it applies is the one
                // after the move.
                UndoRedoStack undoRedoStack = layerEditorActivity.getViewModel().undoRedoStack;
                if (!undoRedoStack.redoStack.isEmpty()) {
                    undoRedoStack.undoStack.add(undoRedoStack.redoStack.pop());
                }
                UndoRedoLayerState undoRedoLayerState = (UndoRedoLayerState) undoRedoStack.currentState();
                if (undoRedoLayerState != null) {
                    if (undoRedoLayerState instanceof ResizeState) {
                        // A resize is redone with the stored result as it is, not inverted.
                        layerEditorActivity.onResizeResult(((ResizeState) undoRedoLayerState).resizeResult);
                    } else if (undoRedoLayerState instanceof LayerState) {
                        LayerState layerState = (LayerState) undoRedoLayerState;
                        int ordinal = layerState.type.ordinal();
                        EditorMenuItem editorMenuItem = layerState.item;
                        // The ordinals mirror the undo switch, but each branch applies item, the
                        // state after the change, instead of previousItem, and none of them checks
                        // for null.
                        switch (ordinal) {
                            case 0:
                                layerEditorActivity.getLayerPreview().addLayer(editorMenuItem);
                                layerEditorActivity.getBinding().menuMain.addLayer(editorMenuItem, layerState.index);
                                layerEditorActivity.updatePreviewLayerIds();
                                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), true);
                                break;
                            case 1:
                                layerEditorActivity.deleteLayer(editorMenuItem, false);
                                break;
                            case 2:
                                layerEditorActivity.applyLayerUpdate(null, editorMenuItem, false, true);
                                break;
                            case 3:
                                layerEditorActivity.getLayerPreview().setLayerTransform(editorMenuItem.getLayerId(), editorMenuItem.getTransformInfo());
                                break;
                            case 4:
                                layerEditorActivity.updateLayerProperties(editorMenuItem.getLayerId(), null, editorMenuItem.isShow(), null, null);
                                break;
                            case 5:
                                layerEditorActivity.updateLayerProperties(editorMenuItem.getLayerId(), editorMenuItem.isLocked(), null, null, null);
                                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), true);
                                break;
                            case 6:
                                layerEditorActivity.updateLayerProperties(editorMenuItem.getLayerId(), null, null, editorMenuItem.getShadow(), null);
                                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), true);
                                break;
                            case 7:
                                layerEditorActivity.updateLayerProperties(editorMenuItem.getLayerId(), null, null, null, editorMenuItem.getOutline());
                                layerEditorActivity.selectLayer(editorMenuItem.getLayerId(), true);
                                break;
                            default:
                                break;
                        }
                    }
                    layerEditorActivity.updateUndoRedoButtons();
                }
                break;
            }
        }
    }

    /**
     * The argument is cast by actionType: 0 expects a SaveGalleryUiModel, 1 an
     * EditorMenuBackgroundItem, 3, 4, 7 and 8 a Number layer id, 5, 6, 10 and 11 an
     * EditorMenuItem, and 2, 9, 12 and the rest a View; any other type throws ClassCastException.
     */
    @Override
    public final Unit invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        int actionType = this.actionType;
        LayerEditorActivity layerEditorActivity = this.activity;
        switch (actionType) {
            case 0: {
                SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) arg;
                // Nothing happens unless the popup flag is set, so a model whose flag is already
                // cleared does not trigger a second save.
                if (saveGalleryUiModel.shouldShowSaveImagePopup) {
                    ImageSaveHelper.saveToGallery(layerEditorActivity, saveGalleryUiModel.saveImageResult);
                    // The counter in the snap_edit preferences reads 0 when absent, so the first
                    // save stores 1 and a stored 4 becomes 5.
                    int savedCount = AppContextProvider.getContext().getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0) + 1;
                    AppContextProvider.getContext().getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply();
                    MutableStateFlow saveState = layerEditorActivity.getViewModel().saveState;
                    // Clear the popup flag, retrying until the update is not raced
                    Object value;
                    SaveImageResult saveImageResult;
                    // The loop keeps whatever saveImageResult is current at write time, not the
                    // one from arg, and only turns the flag to false.
                    do {
                        value = saveState.getValue();
                        saveImageResult = ((SaveGalleryUiModel) value).saveImageResult;
                    } while (!saveState.compareAndSet(value, new SaveGalleryUiModel(saveImageResult, false)));
                }
                return unit;
            }
            case 1: {
                EditorMenuBackgroundItem editorMenuBackgroundItem = (EditorMenuBackgroundItem) arg;
                layerEditorActivity.applyLayerUpdate(layerEditorActivity.buildBackgroundItem(), editorMenuBackgroundItem, true, true);
                return unit;
            }
            case 2:
                onViewClicked((View) arg);
                return unit;
            case 3: {
                int intValue = ((Number) arg).intValue();
                // An id with no matching layer is ignored.
                EditorMenuItem findLayerById = layerEditorActivity.findLayerById(intValue);
                if (findLayerById != null) {
                    layerEditorActivity.deleteLayer(findLayerById, true);
                }
                return unit;
            }
            case 4:
                // findViewById on the layer preview turns the layer id into its view for
                // onViewClicked.
                onViewClicked(layerEditorActivity.getLayerPreview().findViewById(((Number) arg).intValue()));
                return unit;
            case 5:
                onLayerItemAction((EditorMenuItem) arg);
                return unit;
            case 6:
                onLayerItemAction((EditorMenuItem) arg);
                return unit;
            case 7:
                onViewClicked(layerEditorActivity.getLayerPreview().findViewById(((Number) arg).intValue()));
                return unit;
            case 8:
                onViewClicked(layerEditorActivity.getLayerPreview().findViewById(((Number) arg).intValue()));
                return unit;
            case 9:
                onViewClicked((View) arg);
                return unit;
            case 10:
                onLayerItemAction((EditorMenuItem) arg);
                return unit;
            case 11:
                onLayerItemAction((EditorMenuItem) arg);
                return unit;
            case 12:
                onViewClicked((View) arg);
                return unit;
            default:
                onViewClicked((View) arg);
                return unit;
        }
    }
}
