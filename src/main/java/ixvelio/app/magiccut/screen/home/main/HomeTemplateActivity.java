package ixvelio.app.magiccut.screen.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.HomeTemplateBinding;

import extensions.ViewUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import homebase.BaseHomeActivity;
import homebase.HomeTemplateViewModel;
import homebase.RemovalRequest;
import homebase.TemplateClickHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

import templatetracking.TemplateTracker;

import tracker.Tracker;

import app.dialog.BindingFactory;

import support.TemplateUtils;

import app.background.BaseViewModel;
import viewmodel.ViewModelInitializer;

/**
 * Home screen variant that starts with an image that is already prepared; it must be launched with
 * RemovingImageData.
 */
public class HomeTemplateActivity extends BaseHomeActivity {
    public static final int DEFAULT_FLAG = 0;
    public final Lazy binding$delegate;
    public final ActivityResultLauncher removeImageLauncher;
    public final TemplateTracker templateTracker;
    public final Lazy viewModel$delegate;

    public HomeTemplateActivity() {
        Lazy viewModelLazy;
        // Lazy view model and binding are only touched from the main thread, so no synchronization
        // is used.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 6));
        this.viewModel$delegate = viewModelLazy;
        this.templateTracker = TemplateTracker.INSTANCE;
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 5));
        ActivityResultContracts.StartActivityForResult resultContract = new ActivityResultContracts.StartActivityForResult();
        this.removeImageLauncher = registerForActivityResult(resultContract, new TemplateClickHandler(this, 3));
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (HomeTemplateViewModel) this.viewModel$delegate.getValue();
    }

    public final HomeTemplateBinding getBinding() {
        return (HomeTemplateBinding) this.binding$delegate.getValue();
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
        return this.templateTracker;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        RemovingImageData removingImageData;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        Intent intent = getIntent();
        Unit unit = null;
        // A null intent or missing "data" extra leaves unit null and ends in the
        // IllegalStateException below.
        if (intent != null && (removingImageData = (RemovingImageData) intent.getParcelableExtra("data")) != null) {
            MutableStateFlow stateFlow = ((HomeTemplateViewModel) this.viewModel$delegate.getValue()).stateFlow;
            Object current;
            // Replace the current image data atomically
            do {
                current = stateFlow.getValue();
                RemovingImageData previous = (RemovingImageData) current;
            } while (!stateFlow.compareAndSet(current, removingImageData));
            unit = Unit.INSTANCE;
        }
        if (unit != null) {
            // The removal request is sent only after the state flow holds the new image data.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new RemovalRequest(this, null));
        } else {
            throw new IllegalStateException("Missing RemovingImageData".toString());
        }
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        // Template events are collected with this activity as the lifecycle owner, so collection
        // follows its lifecycle.
        TemplateUtils.observe(((HomeTemplateViewModel) this.viewModel$delegate.getValue()).templateEvents, this, new TemplateClickHandler(this, 2));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        ConstraintLayout constraintLayout = getBinding().imageContainer;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "imageContainer");
        ViewUtils.setOnClick(constraintLayout, new TemplateClickHandler(this, 0));
        ImageView imageView = getBinding().back;
        Intrinsics.checkNotNullExpressionValue(imageView, "back");
        ViewUtils.setOnClick(imageView, new TemplateClickHandler(this, 1));
    }
}
