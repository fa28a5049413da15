package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.magiccut.customview.LayerActionItemView;

/**
 * Holds the layer panel's views: the layer list and its add-text, insert and resize actions inside
 * layoutAction.
 */
public final class CommonDialogBinding implements ViewBinding {
    private final View rootView;
    public final LayerActionItemView btnAddText;
    public final LayerActionItemView btnInsert;
    public final LayerActionItemView btnResize;
    public final LinearLayout layoutAction;
    public final EpoxyRecyclerView rcvLayer;
    public final int kind;

    public CommonDialogBinding(View rootView, LayerActionItemView btnAddText, LayerActionItemView btnInsert, LayerActionItemView btnResize, LinearLayout layoutAction, EpoxyRecyclerView rcvLayer, int kind) {
        this.rootView = rootView;
        this.btnAddText = btnAddText;
        this.btnInsert = btnInsert;
        this.btnResize = btnResize;
        this.layoutAction = layoutAction;
        this.rcvLayer = rcvLayer;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
