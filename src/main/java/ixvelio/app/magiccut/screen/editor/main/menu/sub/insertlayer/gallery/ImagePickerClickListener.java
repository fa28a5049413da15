/*
 * Routes Epoxy model clicks to one of three static handlers on ImagePickerController, chosen by
 * the int selector set at construction. Selector 0 goes to onEntryClick with thumbnail items, 1
 * goes to onTileClick with selected items, and any other value goes to onCellClick with image
 * items.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import items.ImageItemHolder;
import items.ImageItemModel;
import items.SelectedItemHolder;
import items.SelectedItemModel;
import items.ThumbnailItemHolder;
import items.ThumbnailItemModel;

public final class ImagePickerClickListener implements OnModelClickListener {
    public final int $r8$classId;
    public final ImagePickerController $controller;

    public ImagePickerClickListener(ImagePickerController imagePickerController, int i) {
        this.$r8$classId = i;
        this.$controller = imagePickerController;
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        int i2 = this.$r8$classId;
        ImagePickerController imagePickerController = this.$controller;
        switch (i2) {
            case 0:
                // Each cast assumes that the listener was attached to models of the type matching
                // its selector; any other model type throws ClassCastException at this point.
                ImagePickerController.onEntryClick(imagePickerController, (ThumbnailItemModel) model, (ThumbnailItemHolder) obj, view, i);
                return;
            case 1:
                ImagePickerController.onTileClick(imagePickerController, (SelectedItemModel) model, (SelectedItemHolder) obj, view, i);
                return;
            default:
                ImagePickerController.onCellClick(imagePickerController, (ImageItemModel) model, (ImageItemHolder) obj, view, i);
                return;
        }
    }
}
