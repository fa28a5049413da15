/*
 * Value object for the gallery save state held in EditorViewModel.saveState: the save result plus
 * a flag that makes EditorActionHandler save to the gallery and count the save. Equality covers
 * both fields.
 */
package app.editor.layer;

import java.util.Objects;

import ixvelio.app.magiccut.data.SaveImageResult;

public final class SaveGalleryUiModel {
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public SaveGalleryUiModel(SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveGalleryUiModel)) {
            return false;
        }
        SaveGalleryUiModel saveGalleryUiModel = (SaveGalleryUiModel) other;
        if (!Objects.equals(this.saveImageResult, saveGalleryUiModel.saveImageResult)) {
            return false;
        }
        return this.shouldShowSaveImagePopup == saveGalleryUiModel.shouldShowSaveImagePopup;
    }

    @Override
    public final int hashCode() {
        SaveImageResult saveImageResult = this.saveImageResult;
        // Example: a null result with the flag true hashes to 1; a result with hash h and the flag
        // false hashes to 31 * h.
        return (this.shouldShowSaveImagePopup ? 1 : 0) + ((saveImageResult == null ? 0 : saveImageResult.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ")";
    }
}
