package ixvelio.app.magiccut.screen.editor.main.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.a0_2;
import androidx.compose.ui.platform.b1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CallbackAdapter;

import binding.CommonDialogBinding;

import callbacks.DismissCallback;
import callbacks.SwipeCallback;

import checks.NullChecks;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.m0_2;
import com.airbnb.epoxy.y_2;
import com.google.android.gms.internal.measurement.k3_2;

import coroutines.CoroutineLauncher;

import editormenu.AddLayerCoroutine;
import editormenu.EditorMenuItem;
import editormenu.MainMenuClickAction;

import java.util.Arrays;

import lazy.LazyValue;

import scopes.LifecycleScopes;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.LayerActionItemView;
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController;
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerDragCallbacks;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerGroupItemModel;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerItemModel;
import ixvelio.app.magiccut.screen.editor.main.menu.main.LayerSwipeCallbacks;

import swipeconfig.SwipeTargetConfig;

import swipesetup.SwipeSetup;

import viewlookup.ViewLookup;

import viewutil.ViewUtils;

import wrappers.CallbackWrapper;

/**
 * Bottom menu of the editor that lists the layers and holds the add-text, insert and resize
 * actions. The three callbacks stay null until a caller sets them.
 */
public final class EditorMenuMainView extends ConstraintLayout {
    public final CommonDialogBinding binding;
    public final LazyValue controllerLazy;
    public DismissCallback insertCallback;
    public DismissCallback resizeCallback;
    public DismissCallback addTextCallback;

    /**
     * The layout is inflated into this view, and each required child is then looked up in turn.
     * The variable i keeps the id of the view being checked, so the exception names the first one
     * that is missing.
     */
    public EditorMenuMainView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main, this);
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
                            this.binding = new CommonDialogBinding(this, layerActionItemView, layerActionItemView2, layerActionItemView3, linearLayout, epoxyRecyclerView, 4);
                            // The controller is created lazily on first access. That access
                            // happens on the next line, so it is built during construction.
                            this.controllerLazy = new LazyValue(b1_2.A);
                            epoxyRecyclerView.setController(getLayerItemController());
                            // Insert uses action code 2, resize uses 0 and add-text uses 1. Each
                            // code must match the branch in MainMenuClickAction that calls the
                            // matching callback field.
                            ViewUtils.setOnClick(layerActionItemView2, new MainMenuClickAction(this, 2));
                            ViewUtils.setOnClick(layerActionItemView3, new MainMenuClickAction(this, 0));
                            ViewUtils.setOnClick(layerActionItemView, new MainMenuClickAction(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup returned null, and construction then fails.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final DismissCallback getAddTextCallback() {
        return this.addTextCallback;
    }

    public final DismissCallback getInsertCallback() {
        return this.insertCallback;
    }

    public final EditorMainMenuEpoxyController getLayerItemController() {
        return (EditorMainMenuEpoxyController) this.controllerLazy.getValue();
    }

    public final DismissCallback getResizeCallback() {
        return this.resizeCallback;
    }

    /**
     * Adds the layer to the controller at the clamped position. It then launches a coroutine in
     * this view's lifecycle scope with that same position. The layer is null-checked, but a null
     * position is allowed.
     */
    public final void addLayer(EditorMenuItem editorMenuItem, Integer num) {
        NullChecks.checkParameter(editorMenuItem, "layer");
        // Negative or missing positions fall back to the first slot
        int intValue = (num == null || num.intValue() < 0) ? 0 : num.intValue();
        // The controller must receive the layer before the coroutine is launched, because the
        // coroutine works on the updated list at that index.
        getLayerItemController().addLayer(editorMenuItem, intValue);
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, 0, new AddLayerCoroutine(this, intValue, null), 3);
    }

    public final void setAddTextCallback(DismissCallback dismissCallback) {
        this.addTextCallback = dismissCallback;
    }

    /**
     * Attaches an ItemTouchHelper that lets the user drag only LayerItemModel and
     * LayerGroupItemModel rows. Calling this more than once attaches one more helper each time.
     */
    public final void setDraggingListener(DismissCallback dismissCallback) {
        NullChecks.checkParameter(dismissCallback, "callback");
        EditorMainMenuEpoxyRecyclerView recyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.rcvLayer;
        EditorMainMenuEpoxyController layerItemController = getLayerItemController();
        CallbackWrapper dragCallback = new CallbackWrapper(7, dismissCallback);
        recyclerView.getClass();
        NullChecks.checkParameter(layerItemController, "controller");
        com.google.android.gms.internal.measurement.k3_2 dragBuilder = new com.google.android.gms.internal.measurement.k3_2(layerItemController, recyclerView);
        y_2 controller = (y_2) dragBuilder.d;
        RecyclerView targetView = (RecyclerView) dragBuilder.e;
        // 196611 is 0x30003, which packs the ItemTouchHelper flags UP|DOWN (3) into the drag bits,
        // 3 << 16. Reordering is therefore vertical only.
        a0_2 dragConfig = new a0_2(controller, targetView, 196611, Arrays.asList(LayerItemModel.class, LayerGroupItemModel.class));
        LayerDragCallbacks dragCallbacks = new LayerDragCallbacks(layerItemController, dragCallback);
        new ItemTouchHelper(new m0_2(dragConfig, (y_2) dragConfig.d, (Class) dragConfig.f_3, dragCallbacks, 0)).attachToRecyclerView(targetView);
    }

    public final void setInsertCallback(DismissCallback dismissCallback) {
        this.insertCallback = dismissCallback;
    }

    public final void setResizeCallback(DismissCallback dismissCallback) {
        this.resizeCallback = dismissCallback;
    }

    /**
     * Attaches a second ItemTouchHelper for swipes on the same two model classes. Each call adds
     * another helper.
     */
    public final void setSwipeLeftListener(SwipeCallback swipeCallback) {
        NullChecks.checkParameter(swipeCallback, "callback");
        EditorMainMenuEpoxyRecyclerView recyclerView = (EditorMainMenuEpoxyRecyclerView) this.binding.rcvLayer;
        CallbackAdapter swipeAdapter = new CallbackAdapter(11, swipeCallback);
        recyclerView.getClass();
        RecyclerView targetView = (RecyclerView) new SwipeSetup(recyclerView).recyclerView;
        // 3084 is 0xC0C, the ItemTouchHelper flags LEFT|RIGHT (12) placed in the swipe bits (12 <<
        // 8). The LEFT|RIGHT flags also appear in the idle bits (12).
        SwipeTargetConfig swipeConfig = new SwipeTargetConfig(targetView, 3084, g0_2.class, Arrays.asList(LayerItemModel.class, LayerGroupItemModel.class));
        new ItemTouchHelper(new m0_2(swipeConfig, null, (Class) swipeConfig.modelClass, new LayerSwipeCallbacks(swipeAdapter), 1)).attachToRecyclerView((RecyclerView) swipeConfig.recyclerView);
    }
}
