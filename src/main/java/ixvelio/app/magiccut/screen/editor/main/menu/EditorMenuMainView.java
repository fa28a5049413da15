/*
 * Hosts the editor's main menu: three action buttons above a layer list shown through an Epoxy
 * controller. The constructor inflates the layout, binds the required child views and attaches the
 * controller, which is created lazily on first use. Outside code installs the insert, resize and
 * add-text callbacks and the drag and swipe listeners. addLayer sends new layers to the controller
 * and then starts a coroutine in the lifecycle scope of the view tree's owner.
 */
package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import adapters.CallbackAdapter;

import binding.CommonDialogBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.EpoxyTouchHelper;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import editormenu.AddLayerCoroutine;
import editormenu.EditorMenuItem;
import editormenu.MainMenuClickAction;

import kotlin.Lazy;
import kotlin.LazyKt;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerDragCallbacks;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerGroupItemModel;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerItemModel;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerSwipeCallbacks;


import viewlookup.ViewLookup;
import extensions.ViewUtils;

import wrappers.CallbackWrapper;

public final class EditorMenuMainView extends ConstraintLayout {
    public final CommonDialogBinding binding;
    /**
     * Read through getLayerItemController; the constructor reads it straight away to attach the
     * list, so one controller instance is built during construction and returned on every later
     * read.
     */
    public final Lazy controllerLazy;
    /**
     * These three callbacks stay null until their setters are called; the getters return whatever
     * was last set.
     */
    public Function0 insertCallback;
    public Function0 resizeCallback;
    public Function0 addTextCallback;

    /**
     * Every child view is required: a failed lookup drops out of the nested checks and throws
     * instead of leaving the binding half-built.
     */
    public EditorMenuMainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main, this);
        // i always holds the id of the view being looked up, so the exception at the end can name
        // the one view that was missing.
        int i = R.id.btn_add_text;
        LayerActionItemView layerActionItemView = (LayerActionItemView) ViewLookup.findChildById(R.id.btn_add_text, this);
        if (layerActionItemView != null) {
            i = R.id.btn_insert;
            LayerActionItemView layerActionItemView2 = (LayerActionItemView) ViewLookup.findChildById(R.id.btn_insert, this);
            if (layerActionItemView2 != null) {
                i = R.id.btn_resize;
                LayerActionItemView layerActionItemView3 = (LayerActionItemView) ViewLookup.findChildById(R.id.btn_resize, this);
                if (layerActionItemView3 != null) {
                    i = R.id.layout_action;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildById(R.id.layout_action, this);
                    if (linearLayout != null) {
                        i = R.id.rcv_layer;
                        EpoxyRecyclerView epoxyRecyclerView = (EditorMainMenuEpoxyRecyclerView) ViewLookup.findChildById(R.id.rcv_layer, this);
                        if (epoxyRecyclerView != null) {
                            // Built only after all five lookups succeed, so every view held by the
                            // binding is non-null.
                            this.binding = new CommonDialogBinding(this, layerActionItemView, layerActionItemView2, layerActionItemView3, linearLayout, epoxyRecyclerView, 4);
                            // Must be assigned before the next line, because
                            // getLayerItemController reads this field and would find it unset
                            // otherwise.
                            this.controllerLazy = LazyKt.lazy(b1_2.A);
                            epoxyRecyclerView.setController(getLayerItemController());
                            // Each button gets its own click action built from this view and a
                            // distinct integer tag.
                            ViewUtils.setOnClick(layerActionItemView2, new MainMenuClickAction(this, 2));
                            ViewUtils.setOnClick(layerActionItemView3, new MainMenuClickAction(this, 0));
                            ViewUtils.setOnClick(layerActionItemView, new MainMenuClickAction(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only through a missing view; for example, if btn_resize is absent, i still holds
        // R.id.btn_resize and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final Function0 getAddTextCallback() {
        return this.addTextCallback;
    }

    public final Function0 getInsertCallback() {
        return this.insertCallback;
    }

    public final EditorMainMenuEpoxyController getLayerItemController() {
        return (EditorMainMenuEpoxyController) this.controllerLazy.getValue();
    }

    public final Function0 getResizeCallback() {
        return this.resizeCallback;
    }

    /**
     * Clamps the position, hands the layer to the controller at that index, then starts a
     * coroutine with the same index.
     */
    public final void addLayer(EditorMenuItem editorMenuItem, Integer num) {
        Intrinsics.checkNotNullParameter(editorMenuItem, "layer");
        // Negative or missing positions fall back to the first slot
        int intValue = (num == null || num.intValue() < 0) ? 0 : num.intValue();
        // The controller update happens before the coroutine is launched, so by the time the
        // coroutine runs the layer is already in the controller at that index.
        getLayerItemController().addLayer(editorMenuItem, intValue);
        // Runs in the lifecycle scope of the owner found through the view tree, so this view must
        // be attached under such an owner when addLayer is called. The coroutine's work ends when
        // that owner's scope is cancelled.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ViewTreeLifecycleOwner.get(this)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddLayerCoroutine(this, intValue, null));
    }

    public final void setAddTextCallback(Function0 dismissCallback) {
        this.addTextCallback = dismissCallback;
    }

    /**
     * Only layer and layer-group rows can be dragged, and only vertically. The given callback
     * reaches LayerDragCallbacks through a CallbackWrapper, together with the controller whose
     * list is being reordered.
     */
    public final void setDraggingListener(Function0 dismissCallback) {
        Intrinsics.checkNotNullParameter(dismissCallback, "callback");
        EditorMainMenuEpoxyRecyclerView recyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.rcvLayer;
        EditorMainMenuEpoxyController layerItemController = getLayerItemController();
        CallbackWrapper dragCallback = new CallbackWrapper(7, dismissCallback);
        EpoxyTouchHelper.initDragging(layerItemController).withRecyclerView(recyclerView).forVerticalList()
                .withTargets(LayerItemModel.class, LayerGroupItemModel.class)
                .andCallbacks(new LayerDragCallbacks(layerItemController, dragCallback));
    }

    public final void setInsertCallback(Function0 dismissCallback) {
        this.insertCallback = dismissCallback;
    }

    public final void setResizeCallback(Function0 dismissCallback) {
        this.resizeCallback = dismissCallback;
    }

    /**
     * Despite the method name, swiping is enabled in both horizontal directions, and only for
     * layer and layer-group rows. The callback reaches LayerSwipeCallbacks through a
     * CallbackAdapter.
     */
    public final void setSwipeLeftListener(Function1 swipeCallback) {
        Intrinsics.checkNotNullParameter(swipeCallback, "callback");
        EditorMainMenuEpoxyRecyclerView recyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.rcvLayer;
        CallbackAdapter swipeAdapter = new CallbackAdapter(11, swipeCallback);
        EpoxyTouchHelper.initSwiping(recyclerView).leftAndRight()
                .withTargets(LayerItemModel.class, LayerGroupItemModel.class)
                .andCallbacks(new LayerSwipeCallbacks(swipeAdapter));
    }
}
