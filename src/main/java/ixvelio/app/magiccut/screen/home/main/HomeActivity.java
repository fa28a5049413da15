package ixvelio.app.magiccut.screen.home.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;

import actions.ActionRunner;

import callbacks.BoundRunnable;
import callbacks.DismissCallbackWrapper;

import com.android.facebook.ads;

import config.NetworkState;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.HomeBinding;

import dialogs.DialogHelper;

import extensions.ViewUtils;

import homebase.BaseHomeActivity;
import homebase.ClickHandler;
import homebase.DialogAction;
import homebase.HomeViewModel;
import homebase.PendingAction;
import homebase.PhotoClickHandler;
import homebase.ResultHandler;

import hometracking.HomeTracker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import timber.log.Timber;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.data.VersionConfig;
import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity;
import ixvelio.app.magiccut.screen.picker.PermissionHelper;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

import androidx.core.text.HtmlCompat;

import tracker.Tracker;

import app.dialog.BindingFactory;
import app.dialog.CommonDialog;

import util.AppContextProvider;

import app.background.BaseViewModel;
import viewmodel.ViewModelInitializer;

public final class HomeActivity extends BaseHomeActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding$delegate;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher imagePickerLauncher;
    public Uri lastUri;
    public final PermissionHelper permissionRequester;
    public final ActivityResultLauncher removeBackgroundLauncher;
    public Template selectedTemplate;
    public final Lazy viewModel$delegate;
    public final DialogHelper dialogHelper;
    public final HomeTracker tracker = HomeTracker.INSTANCE;
    public final Lazy secondaryViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 5));

    public HomeActivity() {
        Lazy viewModelLazy;
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 4));
        this.viewModel$delegate = viewModelLazy;
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 4));
        ActivityResultContracts.StartActivityForResult imagePickerContract = new ActivityResultContracts.StartActivityForResult();
        this.imagePickerLauncher = registerForActivityResult(imagePickerContract, new ResultHandler(this, 1));
        ActivityResultContracts.StartActivityForResult removeBackgroundContract = new ActivityResultContracts.StartActivityForResult();
        this.removeBackgroundLauncher = registerForActivityResult(removeBackgroundContract, new ResultHandler(this, 2));
        ActivityResultContracts.StartActivityForResult galleryContract = new ActivityResultContracts.StartActivityForResult();
        this.galleryLauncher = registerForActivityResult(galleryContract, new ResultHandler(this, 0));
        this.dialogHelper = new DialogHelper(this);
        this.permissionRequester = new PermissionHelper(this);
    }

    /**
     * Returns true only when an image was found and a permission request was started for it; false
     * leaves the caller to handle the intent otherwise.
     */
    public final boolean handleIncomingIntent(Intent intent) {
        Uri uri = null;
        Uri parcelable = null;
        // A malformed extra only gets logged; the method then falls through to the deep-link path.
        try {
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                parcelable = (Uri) extras.getParcelable("android.intent.extra.STREAM");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // A shared image wins over the "uri" query parameter of a deep link
        if (parcelable != null) {
            // Removing the stream extra keeps the same shared image from being handled again when
            // the intent is re-read.
            intent.removeExtra("android.intent.extra.STREAM");
        } else {
            // The deep link is read from the activity's current intent, not from the argument.
            Uri data = getIntent().getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter("uri");
                if (queryParameter != null) {
                    uri = Uri.parse(queryParameter);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                }
            }
            if (uri == null) {
                return false;
            }
            // The same deep-link URI is handled only once in a row; lastUri guards against
            // re-processing it on repeated delivery.
            if (Intrinsics.areEqual(this.lastUri, uri)) {
                return false;
            }
            this.lastUri = uri;
            parcelable = uri;
        }
        PermissionHelper permissionHelper = this.permissionRequester;
        // The image is processed only after the permission request completes.
        permissionHelper.requestPermissions(new ActionRunner(2, new BoundRunnable(21, this, parcelable)));
        return true;
    }

    /**
     * Static helper that starts background removal for the given URI; the result comes back
     * through removeBackgroundLauncher.
     */
    public static final void startRemoveBackground(HomeActivity activity, Uri uri) {
        activity.getClass();
        Intent intent = new Intent(activity, RemovingBackgroundActivity.class);
        intent.setData(uri);
        activity.removeBackgroundLauncher.launch(intent);
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding$delegate.getValue();
    }

    @Override
    public final ImageButton getMenuButton() {
        ImageButton imageButton = getBinding().ibMenu;
        Intrinsics.checkNotNullExpressionValue(imageButton, "ibMenu");
        return imageButton;
    }

    @Override
    public final ImageView getProBadgeView() {
        ImageView imageView = getBinding().ivProBadgeSetting;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivProBadgeSetting");
        return imageView;
    }

    @Override
    public final HomeEpoxyRecyclerView getRecyclerView() {
        HomeEpoxyRecyclerView homeEpoxyRecyclerView = getBinding().rcvHomeService;
        Intrinsics.checkNotNullExpressionValue(homeEpoxyRecyclerView, "rcvHomeService");
        return homeEpoxyRecyclerView;
    }

    @Override
    public final Tracker getPresenter() {
        return this.tracker;
    }

    /**
     * Back always closes the home screen instead of delegating to the base behaviour.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate.
        ads.get(this);
        super.onCreate(bundle);
        setContentView(getBinding().root);
        PendingAction pendingAction = new PendingAction(this, 1);
        NetworkState networkState = NetworkState.INSTANCE;
        // Without a version config the startup action runs at once; otherwise a force-update
        // dialog wins over a new-update dialog.
        VersionConfig versionConfig = NetworkState.getVersionConfig();
        if (versionConfig != null) {
            VersionConfig forceConfig = NetworkState.getVersionConfig();
            if (com.bumptech.glide.c_2.V(forceConfig != null ? Boolean.valueOf(forceConfig.isForceUpdate()) : null)) {
                String title = versionConfig.getTitle();
                String message = versionConfig.getMessage();
                versionConfig.getUrl();
                // Server-provided title and message take priority; bundled strings are the
                // fallback.
                if (title == null) {
                    title = getString(ixvelio.app.magiccut.R.string.popup_force_update_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                }
                if (message == null) {
                    message = getString(ixvelio.app.magiccut.R.string.popup_force_update_body);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
                DialogAction dialogAction = new DialogAction(this, 0);
                CommonDialog dialog = new CommonDialog();
                dialog.title = title;
                dialog.message = message;
                dialog.title = title;
                dialog.primaryAction = dialogAction;
                dialog.secondaryAction = null;
                // Force-update dialog is not cancelable, has no negative action and no dismiss
                // listener, so the startup action never runs from this branch.
                dialog.setCancelable(false);
                dialog.iconRes = null;
                dialog.gravity = 80;
                dialog.onDismissCallback = null;
                dialog.show(getSupportFragmentManager(), null);
            } else {
                VersionConfig updateConfig = NetworkState.getVersionConfig();
                if (com.bumptech.glide.c_2.V(updateConfig != null ? Boolean.valueOf(updateConfig.isNewUpdate()) : null)) {
                    String title2 = versionConfig.getTitle();
                    CharSequence message2 = versionConfig.getMessage();
                    if (title2 == null) {
                        title2 = getString(ixvelio.app.magiccut.R.string.popup_update_available_title);
                        Intrinsics.checkNotNullExpressionValue(title2, "getString(...)");
                    }
                    if (message2 == null) {
                        Object[] objArr = new Object[1];
                        String latestAppVersion = NetworkState.getAppConfig().getLatestAppVersion();
                        objArr[0] = latestAppVersion == null ? "" : latestAppVersion;
                        // A missing latest version is formatted as an empty string so the body
                        // still renders.
                        message2 = HtmlCompat.fromHtml(getString(ixvelio.app.magiccut.R.string.popup_update_available_body, objArr), 63);
                        Intrinsics.checkNotNullExpressionValue(message2, "fromHtml(...)");
                    }
                    DialogAction dialogAction2 = new DialogAction(this, 1);
                    DialogAction dialogAction3 = new DialogAction(this, 2);
                    // Dismissing the optional update dialog still runs the startup action.
                    DismissCallbackWrapper dismissCallbackWrapper = new DismissCallbackWrapper(8, pendingAction);
                    CommonDialog dialog2 = new CommonDialog();
                    dialog2.title = title2;
                    dialog2.message = message2;
                    dialog2.title = title2;
                    dialog2.primaryAction = dialogAction2;
                    dialog2.secondaryAction = dialogAction3;
                    // Optional update dialog is cancelable and offers a negative action.
                    dialog2.setCancelable(true);
                    dialog2.iconRes = null;
                    dialog2.gravity = 80;
                    dialog2.onDismissCallback = dismissCallbackWrapper;
                    dialog2.show(getSupportFragmentManager(), null);
                } else {
                    pendingAction.invoke();
                }
            }
        } else {
            pendingAction.invoke();
        }
    }

    @Override
    public final void onDestroy() {
        MagicCutApplication application = MagicCutApplication.instance;
        // Clears the first-launch flag once the home screen has been shown and destroyed.
        AppContextProvider.getContext().getSharedPreferences("snap_edit", 0).edit().putBoolean("first_launch", false).apply();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A handled shared image or deep link skips the picker.
        if (handleIncomingIntent(getIntent())) {
            return;
        }
        if (com.bumptech.glide.c_2.V(intent != null ? Boolean.valueOf(intent.getBooleanExtra("KEY_SHOULD_PICK_IMAGE", false)) : null)) {
            this.imagePickerLauncher.launch(new Intent(this, ImagePickerActivity.class));
        }
    }

    @Override
    public final void onTemplateSelected(Template template) {
        Intrinsics.checkNotNullParameter(template, "item");
        // Templates that need a photo are remembered and wait for permission before picking;
        // others go to the base handling.
        if (com.bumptech.glide.c_2.V(template.getShouldPickImage())) {
            this.selectedTemplate = template;
            PermissionHelper permissionHelper = this.permissionRequester;
            permissionHelper.requestPermissions(new ActionRunner(2, new PendingAction(this, 0)));
            return;
        }
        super.onTemplateSelected(template);
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        getBinding().actionButton.setOnClickListener(new ClickHandler(this, 1));
        LinearLayout linearLayout = getBinding().ivPhoto;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "ivPhoto");
        ViewUtils.setOnClick(linearLayout, new PhotoClickHandler(this, 0));
        LinearLayout linearLayout2 = getBinding().ivTakePhoto;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "ivTakePhoto");
        ViewUtils.setOnClick(linearLayout2, new PhotoClickHandler(this, 1));
        getBinding().rcvHomeService.getHomeServiceEpoxyController().setItems(NetworkState.getHomeServices());
    }
}
