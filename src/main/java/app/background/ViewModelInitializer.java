/*
 * Supplies a view model for a fragment's lazy property. The integer type picks the view-model
 * class, the owner producer gives the ViewModelStore that holds it, and the fragment gives the
 * default creation extras and the qualifier passed to ViewModelResolver. invoke is the Function0
 * entry that Lazy calls, and it delegates to createViewModel.
 */
package app.background;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.dialog.DialogViewModel;

import coroutines.ViewModelResolver;

import cutout.CutoutViewModel;

import tl.MainEditorViewModel;

import kotlin.jvm.functions.Function0;

import premium.PremiumPlanViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicViewModel;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel;
import ixvelio.app.magiccut.screen.picker.ImagePickerViewModel;
import ixvelio.app.magiccut.screen.removebg.crop.CropViewModel;

import support.TemplateUtils;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * Selects the class: 0 BaseViewModel, 1 DialogViewModel, 2 ImagePickerViewModel, 3
     * GraphicViewModel, 4 StockViewModel, 5 PremiumPlanViewModel, 6 and 8 CutoutViewModel, 7
     * CropViewModel, and any other value, such as 9 or -1, MainEditorViewModel.
     */
    public final int type;
    /**
     * Source of the default creation extras and of the qualifier for every type.
     */
    public final Fragment fragment;
    /**
     * Invoked on each resolve and cast to ViewModelStoreOwner, so it must return one. BaseFragment
     * passes a lambda that returns the fragment itself, which scopes the view model to that
     * fragment rather than to its activity.
     */
    public final Function0 ownerProducer;

    public ViewModelInitializer(Fragment fragment, Function0 ownerProducer, int type) {
        // Arity 0 matches Function0: the lambda takes no arguments.
        super(0);
        this.type = type;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    // Resolves the view model that belongs to this initializer's type from the owner's store.
    public final ViewModel createViewModel() {
        int type = this.type;
        Fragment fragment = this.fragment;
        Function0 ownerProducer = this.ownerProducer;
        // Only the class differs between branches. Each one calls the owner producer once, reads
        // the fragment's default creation extras and qualifier, and passes all four to
        // ViewModelResolver.
        switch (type) {
            case 0:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(BaseViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 1:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DialogViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 2:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 3:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(GraphicViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 4:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(StockViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 5:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 6:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CutoutViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 7:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CropViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            case 8:
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CutoutViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
            default:
                // Any type outside 0 to 8 lands here instead of throwing.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(MainEditorViewModel.class), ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(), fragment.getDefaultViewModelCreationExtras(), TemplateUtils.qualifierOf(fragment));
        }
    }

    @Override
    public final Object invoke() {
        // Every type, including unknown ones, ends in createViewModel, which does its own switch
        // on type.
        switch (this.type) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            case 6:
                return createViewModel();
            case 7:
                return createViewModel();
            case 8:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
