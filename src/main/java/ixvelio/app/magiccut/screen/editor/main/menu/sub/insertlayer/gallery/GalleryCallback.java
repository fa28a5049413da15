/*
 * One Function1 class whose int selector, fixed at construction, picks one of three callbacks for
 * a GalleryFragment. Selector 0 handles the permission request result, 1 handles a click on the
 * settings view, and any other value handles each new ImagePickerUiModel from the view model's
 * state. Every branch returns Unit and acts only through the fragment it holds.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import bindings.CommonDialogBinding;

import builders.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import kotlin.jvm.functions.Function1;

import model.Album;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.magiccut.screen.picker.ImagePickerUiModel;

public final class GalleryCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final GalleryFragment this$0;

    public GalleryCallback(GalleryFragment galleryFragment, int i) {
        super(1);
        this.$r8$classId = i;
        this.this$0 = galleryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        GalleryFragment galleryFragment = this.this$0;
        switch (i) {
            case 0:
                // Only a granted result acts; a denied one returns Unit without touching the view
                // or loading albums.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    CommonDialogBinding commonDialogBinding = galleryFragment.binding;
                    if (commonDialogBinding == null) {
                        // Reached only if the result arrives before onCreateView has set the
                        // binding; this call throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout = (LinearLayout) commonDialogBinding.c;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "llPermission");
                    // 8 is View.GONE, so the permission layout is hidden before albums are
                    // requested.
                    linearLayout.setVisibility(8);
                    galleryFragment.getViewModel().loadAlbums();
                }
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Opens the system app-details screen for this app, built from a package: URI of
                // the host activity's package name, so the user can grant access there; onResume
                // picks up the change on return.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri fromParts = Uri.fromParts("package", galleryFragment.requireActivity().getPackageName(), null);
                Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(...)");
                intent.setData(fromParts);
                galleryFragment.startActivity(intent);
                return unit;
            default:
                ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) obj;
                Intrinsics.checkNotNullParameter(imagePickerUiModel, "it");
                int i2 = GalleryFragment.DEFAULT_TAB;
                ((GalleryCategoryController) galleryFragment.categoryController.getValue()).setAlbums(imagePickerUiModel.allAlbums);
                GalleryCategoryController galleryCategoryController = (GalleryCategoryController) galleryFragment.categoryController.getValue();
                Album album = imagePickerUiModel.selectedAlbum;
                galleryCategoryController.setSelectedItem(album);
                // With no selected album the state only refreshes the category list, and no image
                // load starts.
                if (album != null) {
                    // A load still running for an earlier selection is cancelled before the new
                    // one starts; a finished job or a null job, as before the first load, is left
                    // alone.
                    Job job = galleryFragment.albumLoadJob;
                    boolean z = false;
                    if (job != null) {
                        if (((JobSupport) job).isActive()) {
                            z = true;
                        }
                    }
                    if (z) {
                        Job job2 = galleryFragment.albumLoadJob;
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                    }
                    // Starts loading the chosen album; the job returned here is not kept, and
                    // albumLoadJob is what the next state compares against.
                    CoroutineBuilders.launch(com.bumptech.glide.e_2.l(galleryFragment), null, 0, new AlbumSelectionCoroutine(galleryFragment, album, null), 3);
                }
                return unit;
        }
    }
}
