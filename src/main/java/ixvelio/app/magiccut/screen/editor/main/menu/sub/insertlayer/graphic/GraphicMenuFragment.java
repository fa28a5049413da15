/*
 * Fragment for picking an insert-layer graphic, with a category list and a graphic list, each an
 * EpoxyRecyclerView with its own controller. onCreateView builds the binding, which setupViews
 * needs. setupViews fills the category controller from a remote-config JSON list or a built-in
 * fallback, then wires the item controller and its callback. collectState follows
 * GraphicViewModel.items, and access$filterItems narrows the latest items to one category before
 * handing them to the item controller. Besides its own view model, the fragment reaches an
 * EditorViewModel held by the host activity.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.b1_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.background.BaseFragment;
import app.background.BaseViewModel;
import app.background.ViewModelInitializer;

import app.coroutine.ViewBindings;

import lambdas.FragmentLambda;

import com.airbnb.epoxy.EpoxyRecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import databinding.SubMenuBinding;

import app.editor.layer.EditorViewModel;

import kotlin.jvm.internal.Reflection;

import remote.CategoryListType;
import remote.JsonConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import template.TemplateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

public final class GraphicMenuFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Built on first access without locking, from a producer that returns this fragment as the
     * owner.
     */
    public final Lazy lazyViewModel;

    /**
     * Uses the activity's ViewModelStore, creation extras and factory, so this is the
     * EditorViewModel the activity holds, and it outlives this fragment.
     */
    public final ViewModelLazy sharedViewModel;

    public final Lazy categoryController;

    /**
     * The item controller is created by its no-argument constructor on first use.
     */
    public final Lazy itemController;

    /**
     * Set in onCreateView; each use in setupViews checks it first and throws if it is still unset.
     */
    public SubMenuBinding binding;

    public GraphicMenuFragment() {
        Function0 ownerProducer = () -> this;
        lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, ownerProducer, 3));

        sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditorViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        categoryController = LazyKt.lazy(new FragmentLambda(this, 13));
        itemController = LazyKt.lazy(GraphicEpoxyController::new);
    }

    @Override
    public BaseViewModel getViewModel() {
        return (GraphicViewModel)this.lazyViewModel.getValue();
    }

    @Override
    public void collectState() {
        super.collectState();
        // The view lifecycle owner, not the fragment itself, is passed as the owner of this
        // collection.
        TemplateUtils.collectFlow(((GraphicViewModel)this.getViewModel()).items, this.getViewLifecycleOwner(), new GraphicMenuCallbacks(this, 2));
    }

    @Override
    public void setupViews() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EpoxyRecyclerView) this.binding.rcvCategory).setItemSpacingDp(8);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EpoxyRecyclerView) this.binding.rcvCategory).setController((GraphicCategoryEpoxyController)this.categoryController.getValue());

        Type listType = new CategoryListType().getType();
        List categories;
        // Categories come from the remote config; the built-in list is used when it is missing or empty.
        try {
            // A null parse fails checkNotNull and an empty list throws, so these cases and any
            // parse exception all land in the catch.
            Object parsed = JsonConfig.gson.fromJson(FirebaseRemoteConfig.getInstance().getString("KEY_EDITOR_INSERT_LAYER_CATEGORY"), listType);
            List parsedList = (List) parsed;
            Intrinsics.checkNotNull(parsedList);
            categories = parsedList.isEmpty() ? null : parsedList;
            if (categories == null) {
                throw new IllegalStateException("Empty Template");
            }
        } catch (Exception e) {
            // Seven fixed categories, all built with the same trailing arguments.
            categories = CollectionsKt.listOf(new ImageGraphicCategory[]{new ImageGraphicCategory("sharps",
                    "https://assets.example/graphics/sharps/sharp_geometric_08.png",
                    "Sharps", null, 8, null),
                    new ImageGraphicCategory("tags",
                    "https://assets.example/graphics/tags/new_tag_01.png", "Tags",
                    null, 8, null),
                    new ImageGraphicCategory("stickers",
                    "https://assets.example/graphics/stickers/sticker_retro_15.png",
                    "Stickers", null, 8, null),
                    new ImageGraphicCategory("3d_objects",
                    "https://assets.example/graphics/3d_objects/3D_object_14.png",
                    "3D objects", null, 8, null),
                    new ImageGraphicCategory("accessories",
                    "https://assets.example/graphics/accessories/accessories_08.png",
                    "Accessories", null, 8, null),
                    new ImageGraphicCategory("emojis",
                    "https://assets.example/graphics/emojis/emoji_08.png",
                    "Emojis", null, 8, null),
                    new ImageGraphicCategory("arrows",
                    "https://assets.example/graphics/arrows/arrow_08.png",
                    "Arrows", null, 8, null)});
        }
        ((GraphicCategoryEpoxyController)this.categoryController.getValue()).setItems(categories);

        // The item list gets its controller only after the categories are set. Its callback is
        // GraphicMenuCallbacks variant 1, distinct from variant 2, which collectState uses.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EpoxyRecyclerView) this.binding.rcvList).setController((GraphicEpoxyController)this.itemController.getValue());

        ((GraphicEpoxyController)this.itemController.getValue()).setCallback(new GraphicMenuCallbacks(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // With a null parent, the root's own layout attributes from the XML are not applied to it.
        View inflate = inflater.inflate(R.layout.editor_sub_menu_graphic_fragment, null, false);
        // i holds the ID being looked up, so the exception names the first list that is missing.
        int i = R.id.rcv_category;
        EpoxyRecyclerView rcvCategory = (EpoxyRecyclerView) ViewBindings.findChildById(i, inflate);
        if (rcvCategory != null) {
            i = R.id.rcv_list;
            EpoxyRecyclerView rcvList = (EpoxyRecyclerView) ViewBindings.findChildById(i, inflate);
            if (rcvList != null) {

                // The layout's root must be a LinearLayout or this cast fails.
                LinearLayout root = (LinearLayout) inflate;
                SubMenuBinding binding = new SubMenuBinding(
                        root,
                        rcvCategory,
                        rcvList
                );
                this.binding = binding;

                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static entry that reads the current items value. It keeps every shape when filter is null,
     * and otherwise only shapes whose category equals filter, then replaces the item controller's
     * list. Example: with shapes in categories tags, tags and emojis, the filter tags yields the
     * two tag shapes and null yields all three.
     */
    public static final void access$filterItems(GraphicMenuFragment $this, String filter) {
        GraphicEpoxyController controller = (GraphicEpoxyController)$this.itemController.getValue();
        Iterable items = (Iterable)((GraphicViewModel)$this.getViewModel()).items.getValue();
        ArrayList filtered = new ArrayList<>();
        for (Object item : items) {
            ImageGraphicShape shape = (ImageGraphicShape) item;
            if (filter == null || Intrinsics.areEqual(shape.getCategory(), filter)) {
                filtered.add(item);
            }
        }
        controller.setItems(filtered);
    }
}
