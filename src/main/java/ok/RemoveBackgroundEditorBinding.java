package ok;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.MiniMapImageView;
import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;

import ya.ClickAction;

/**
 * Binding of fragment_remove_background_main_editor. actions are the two compare choices: 0 shows
 * the cut-out, 1 the original.
 */
public final class RemoveBackgroundEditorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView back;
    public final View blockView;
    public final TextView btnCrop;
    public final TextView btnRefresh;
    public final TextView btnRetry;
    public final View brushSize;
    public final AppCompatImageView cutoutImage;
    public final MiniMapImageView minimap;
    public final AppCompatImageView originalImage;
    public final TextView preview;
    public final TextView redo;
    public final TextView save;
    public final Slider slider;
    public final TabLayout tabLayout;
    public final TextView undo;
    public final RemoveBackgroundEditorView vSnapPad;
    public final List<ClickAction> actions;
    /** The pad, the save button and the cut-out thumbnail under the names the editor's update uses. */
    public final RemoveBackgroundEditorView editorView;
    public final TextView btnSave;
    public final View tvCutoutLayer;

    private RemoveBackgroundEditorBinding(ConstraintLayout root, TextView back, View blockView, TextView btnCrop, TextView btnRefresh, TextView btnRetry, View brushSize, AppCompatImageView cutoutImage, MiniMapImageView minimap, AppCompatImageView originalImage, TextView preview, TextView redo, TextView save, Slider slider, TabLayout tabLayout, TextView undo, RemoveBackgroundEditorView vSnapPad) {
        this.root = root;
        this.back = back;
        this.blockView = blockView;
        this.btnCrop = btnCrop;
        this.btnRefresh = btnRefresh;
        this.btnRetry = btnRetry;
        this.brushSize = brushSize;
        this.cutoutImage = cutoutImage;
        this.minimap = minimap;
        this.originalImage = originalImage;
        this.preview = preview;
        this.redo = redo;
        this.save = save;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.undo = undo;
        this.vSnapPad = vSnapPad;
        // These three alias fields are final and always point at the same objects as vSnapPad,
        // save and cutoutImage, so either name reaches the same view.
        this.editorView = vSnapPad;
        this.btnSave = save;
        this.tvCutoutLayer = cutoutImage;
        // The list order is the contract. Index 0 shows the cut-out and index 1 the original, so
        // swapping the lambdas swaps what each choice does.
        this.actions = Arrays.asList(() -> compare(false), () -> compare(true));
    }

    /**
     * Exactly one of the two thumbnails ends up selected, and the pad is told which image to draw.
     */
    private void compare(boolean original) {
        cutoutImage.setSelected(!original);
        originalImage.setSelected(original);
        vSnapPad.showOriginal(original);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RemoveBackgroundEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that its own root is returned. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RemoveBackgroundEditorBinding bind(View rootView) {
        // This id order must match the indexes used in the constructor call below. For example,
        // views[7] is cast to MiniMapImageView because the eighth id is R.id.minimap.
        int[] ids = {R.id.back, R.id.block_view, R.id.btn_crop, R.id.btn_refresh, R.id.btn_retry, R.id.brush_size, R.id.cutout_image, R.id.minimap, R.id.original_image, R.id.preview, R.id.redo, R.id.save, R.id.slider, R.id.tab_layout, R.id.undo, R.id.v_snap_pad};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first absent view stops binding and names its resource id. The views after
                // it are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
        return new RemoveBackgroundEditorBinding((ConstraintLayout) rootView, (TextView) views[0], views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], views[5], (AppCompatImageView) views[6], (MiniMapImageView) views[7], (AppCompatImageView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (Slider) views[12], (TabLayout) views[13], (TextView) views[14], (RemoveBackgroundEditorView) views[15]);
    }
}
