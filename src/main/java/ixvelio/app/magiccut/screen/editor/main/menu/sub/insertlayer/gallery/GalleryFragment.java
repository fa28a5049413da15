/*
 * Fragment that shows albums and their images for inserting a layer: a category list of albums and
 * a three-column image grid, both backed by ImagePickerViewModel. On view creation it checks
 * permissions; if they are missing it shows a permission layout, requests access and starts a
 * watcher coroutine, while onResume reloads albums whenever permission is held. collectState sends
 * each UI state to GalleryCallback, which refreshes the categories and launches the album load,
 * cancelling an earlier one through albumLoadJob. Picked images go to an activity-scoped
 * InsertLayerViewModel, and launchCamera captures into a temporary file that is recorded on the
 * view model.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import app.background.BaseFragment;
import app.background.ViewModelInitializer;

import bindings.CommonDialogBinding;

import builders.CoroutineBuilders;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import app.coroutine.ViewBindings;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import layers.InsertLayerViewModel;

import timber.log.Timber;

import kotlin.jvm.internal.Reflection;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.picker.ImagePickerViewModel;
import ixvelio.app.magiccut.screen.picker.PermissionHelper;

import template.TemplateUtils;

import extensions.ViewUtils;

public final class GalleryFragment extends BaseFragment implements GalleryHost, ImagePickerListener {
    public static final int DEFAULT_TAB = 0;
    /**
     * Job of the current album load: set by AlbumLoadCoroutine, cancelled by the state callback
     * when another album is chosen, and null until the first load.
     */
    public Job albumLoadJob;
    /**
     * Set in onCreateView; every read checks for null and throws an uninitialized-property
     * exception if it runs before then.
     */
    public CommonDialogBinding binding;
    public final ActivityResultLauncher cameraLauncher;
    public final Lazy categoryController;
    public final Lazy imagePickerController;
    public final Lazy permissionChecker;
    /**
     * Store, extras and factory all come from requireActivity(), so this InsertLayerViewModel is
     * scoped to the activity rather than to this fragment, and it can only be resolved once the
     * fragment is attached.
     */
    public final ViewModelLazy pickerViewModel;
    public final Lazy viewModel2;

    public GalleryFragment() {
        Function0 fragmentProducer = () -> this;
        // Built on first getValue through ViewModelInitializer with this fragment as producer;
        // NONE means no locking, so the first read must happen on a single thread.
        this.viewModel2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, fragmentProducer, 2));
        this.pickerViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InsertLayerViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        // Each controller and helper is built lazily through GalleryDependencyProvider on first
        // use, with selectors 1, 0 and 2 picking which one; the getValue casts below show their
        // types.
        this.imagePickerController = LazyKt.lazy(new GalleryDependencyProvider(this, 1));
        this.categoryController = LazyKt.lazy(new GalleryDependencyProvider(this, 0));
        this.permissionChecker = LazyKt.lazy(new GalleryDependencyProvider(this, 2));
        // Registers the camera result launcher; only allowed before the fragment is created
        this.cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultCallback(this));
    }

    @Override
    public final ImagePickerViewModel getViewModel() {
        return (ImagePickerViewModel) this.viewModel2.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to a parent; the returned root is what the fragment manager
        // places in the container.
        View inflate = layoutInflater.inflate(R.layout.editor_sub_menu_gallery_fragment, (ViewGroup) null, false);
        // i always holds the ID being looked up, and each lookup runs only if the one before it
        // succeeded, so the exception at the end names the first missing child.
        int i = R.id.ll_permission;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(i, inflate);
        if (linearLayout != null) {
            i = R.id.rcv_category;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(i, inflate);
            if (epoxyRecyclerView != null) {
                i = R.id.rcv_list;
                EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) ViewBindings.findChildViewById(i, inflate);
                if (epoxyRecyclerView2 != null) {
                    i = R.id.tvPermission;
                    TextView textView = (TextView) ViewBindings.findChildViewById(i, inflate);
                    if (textView != null) {
                        i = R.id.vGoSetting;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(i, inflate);
                        if (textView2 != null) {
                            this.binding = new CommonDialogBinding((FrameLayout) inflate, linearLayout, epoxyRecyclerView, epoxyRecyclerView2, textView, textView2, 6);
                            switch (6) {
                            }
                            Intrinsics.checkNotNullExpressionValue((FrameLayout) inflate, "getRoot(...)");
                            return (FrameLayout) inflate;
                        }
                    }
                }
            }
        }
        // Reached when any of the five required views is absent; for example, if rcv_list is not
        // found, i still holds R.id.rcv_list and its resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume so that access granted in system settings is picked up on
        // return: the permission layout is hidden and albums are reloaded. Without permission
        // nothing changes here.
        if (((PermissionHelper) this.permissionChecker.getValue()).hasPermissions()) {
            CommonDialogBinding commonDialogBinding = this.binding;
            if (commonDialogBinding != null) {
                LinearLayout linearLayout = (LinearLayout) commonDialogBinding.c;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llPermission");
                linearLayout.setVisibility(8);
                getViewModel().loadAlbums();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Runs only when permissions are missing; when they are held, albums are loaded from
        // onResume, which follows this call.
        if (!((PermissionHelper) this.permissionChecker.getValue()).hasPermissions()) {
            CommonDialogBinding commonDialogBinding = this.binding;
            if (commonDialogBinding != null) {
                LinearLayout linearLayout = (LinearLayout) commonDialogBinding.c;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llPermission");
                // 0 is View.VISIBLE, so the permission prompt is shown while access is being
                // requested.
                linearLayout.setVisibility(0);
                ((PermissionHelper) this.permissionChecker.getValue()).requestPermissions(new GalleryCallback(this, 0));
                CoroutineBuilders.launch(com.bumptech.glide.e_2.l(this), null, 0, new PermissionWatchCoroutine(this, null), 3);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void collectState() {
        super.collectState();
        // Each emitted ImagePickerUiModel goes to GalleryCallback selector 2; because it passes
        // getViewLifecycleOwner(), this must only run while the fragment's view exists.
        TemplateUtils.collectFlow(getViewModel().uiState, getViewLifecycleOwner(), new GalleryCallback(this, 2));
    }

    @Override
    public final void setupViews() {
        // The binding is reread and checked before each step; all five checks throw the same
        // uninitialized-property exception if setupViews runs before onCreateView.
        CommonDialogBinding commonDialogBinding = this.binding;
        if (commonDialogBinding != null) {
            ((EpoxyRecyclerView) commonDialogBinding.d).setItemSpacingDp(8);
            CommonDialogBinding commonDialogBinding2 = this.binding;
            if (commonDialogBinding2 != null) {
                ((EpoxyRecyclerView) commonDialogBinding2.d).setController((GalleryCategoryController) this.categoryController.getValue());
                CommonDialogBinding commonDialogBinding3 = this.binding;
                if (commonDialogBinding3 != null) {
                    ((EpoxyRecyclerView) commonDialogBinding3.g).setController((ImagePickerController) this.imagePickerController.getValue());
                    CommonDialogBinding commonDialogBinding4 = this.binding;
                    if (commonDialogBinding4 != null) {
                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) commonDialogBinding4.g;
                        // The image grid shows three columns.
                        epoxyRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                        CommonDialogBinding commonDialogBinding5 = this.binding;
                        if (commonDialogBinding5 != null) {
                            TextView textView = (TextView) commonDialogBinding5.f;
                            Intrinsics.checkNotNullExpressionValue(textView, "vGoSetting");
                            // A click on the settings link runs GalleryCallback selector 1, which
                            // opens this app's system details page.
                            ViewUtils.setOnClick(textView, new GalleryCallback(this, 1));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void launchCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Does nothing unless some installed activity can handle the capture intent.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            File file = null;
            try {
                ImagePickerViewModel viewModel = getViewModel();
                // A null suffix makes Java use .tmp; the file is placed in the app's external
                // pictures directory.
                File tempFile = File.createTempFile("snap_edit_camera", null,
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Intrinsics.checkNotNullExpressionValue(tempFile.getAbsolutePath(), "getAbsolutePath(...)");
                // Kept on the view model so the path outlives this call; the intent itself carries
                // only a content URI to the file.
                viewModel.file = tempFile;
                file = tempFile;
            } catch (IOException e) {
                Timber.tag("LogService");
                Timber.e(e, "Unable to create camera temp file");
            }
            if (file != null) {
                // The camera app writes the photo to this content URI; the authority, the package
                // name plus .provider, has to match a FileProvider that the app declares.
                intent.putExtra("output", FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file));
                this.cameraLauncher.launch(intent);
            }
        }
    }

    public final void postSelectedImage(Uri uri) {
        // The URI goes to the activity-scoped view model, so it reaches a model shared beyond this
        // fragment.
        InsertLayerViewModel insertLayerViewModel = (InsertLayerViewModel) this.pickerViewModel.getValue();
        insertLayerViewModel.pickedImage.post(uri);
        new Bundle();
    }
}
