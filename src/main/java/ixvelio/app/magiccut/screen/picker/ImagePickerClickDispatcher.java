/*
 * Epoxy click listener that forwards a model click to one of three static handlers on
 * ImagePickerController. The handler is picked by the kind fixed at construction, so each
 * dispatcher serves one kind of item and passes on the model, holder, view and position unchanged.
 */
package ixvelio.app.magiccut.screen.picker;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyModel;

import items.ImageItemHolder;
import items.ImageItemModel;
import items.SelectedItemHolder;
import items.SelectedItemModel;
import items.ThumbnailItemHolder;
import items.ThumbnailItemModel;

public final class ImagePickerClickDispatcher implements OnModelClickListener {
    /**
     * 0 selects image items, 1 selects selected items, and any other value selects thumbnail
     * items.
     */
    public final int kind;
    public final ImagePickerController controller;

    public ImagePickerClickDispatcher(ImagePickerController imagePickerController, int i) {
        this.kind = i;
        this.controller = imagePickerController;
    }

    @Override // com.airbnb.epoxy.b1_2
    public final void onClick(EpoxyModel model, Object obj, View v, int position) {
        ImagePickerController imagePickerController = this.controller;
        // Routes the click to the controller handler for this kind of model
        switch (this.kind) {
            // The casts assume the model and holder match the kind, so a dispatcher built with the
            // wrong kind throws ClassCastException on its first click.
            case 0:
                ImagePickerController.onImageItemClick(imagePickerController, (ImageItemModel) model, (ImageItemHolder) obj, v, position);
                return;
            case 1:
                ImagePickerController.onSelectedItemClick(imagePickerController, (SelectedItemModel) model, (SelectedItemHolder) obj, v, position);
                return;
            default:
                ImagePickerController.onThumbnailItemClick(imagePickerController, (ThumbnailItemModel) model, (ThumbnailItemHolder) obj, v, position);
                return;
        }
    }
}
