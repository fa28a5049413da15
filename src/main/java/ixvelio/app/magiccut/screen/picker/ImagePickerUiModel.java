/*
 * Immutable snapshot of the picker state: every known album plus the currently chosen album, which
 * may be null. Equality and hashing use both fields, so two snapshots with equal lists and equal
 * selections compare equal.
 */
package ixvelio.app.magiccut.screen.picker;

import java.util.List;

import model.Album;
import kotlin.jvm.internal.Intrinsics;


public final class ImagePickerUiModel {
    public final List allAlbums;
    public final Album selectedAlbum;

    public ImagePickerUiModel(List allAlbums, Album selectedAlbum) {
        // Only the album list is required; a null selectedAlbum means no album is chosen yet.
        Intrinsics.checkNotNullParameter(allAlbums, "allAlbums");
        this.allAlbums = allAlbums;
        this.selectedAlbum = selectedAlbum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePickerUiModel)) {
            return false;
        }
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) obj;
        if (!Intrinsics.areEqual(this.allAlbums, imagePickerUiModel.allAlbums) || !Intrinsics.areEqual(this.selectedAlbum, imagePickerUiModel.selectedAlbum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a list that hashes to 2 with no selection gives 2 * 31 + 0 = 62.
        int hashCode = this.allAlbums.hashCode() * 31;
        Album album = this.selectedAlbum;
        return hashCode + (album == null ? 0 : album.hashCode());
    }

    @Override
    public final String toString() {
        return "ImagePickerUiModel(allAlbums=" + this.allAlbums + ", selectedAlbum=" + this.selectedAlbum + ")";
    }
}
