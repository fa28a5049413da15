package ixvelio.app.magiccut.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.R;

/**
 * Typed handles to the add-text dialog's views, bound once from its inflated layout.
 */
public final class DialogFragmentAddTextBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnClose;
    public final EditText edtText;
    public final TextView gravityCenter;
    public final TextView gravityEnd;
    public final TextView gravityStart;
    public final LinearLayout llBottomKeyboard;
    public final LinearLayout llBottomList;
    public final EpoxyRecyclerView rcvStyles;
    public final EpoxyRecyclerView rcvStylesShort;
    public final Slider sliderTextSize;
    public final TextView tvCancel;
    public final TextView tvDone;

    private DialogFragmentAddTextBinding(LinearLayout rootView, ImageView btnClose, EditText edtText,
            TextView gravityCenter, TextView gravityEnd, TextView gravityStart, LinearLayout llBottomKeyboard,
            LinearLayout llBottomList, EpoxyRecyclerView rcvStyles, EpoxyRecyclerView rcvStylesShort,
            Slider sliderTextSize, TextView tvCancel, TextView tvDone) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.edtText = edtText;
        this.gravityCenter = gravityCenter;
        this.gravityEnd = gravityEnd;
        this.gravityStart = gravityStart;
        this.llBottomKeyboard = llBottomKeyboard;
        this.llBottomList = llBottomList;
        this.rcvStyles = rcvStyles;
        this.rcvStylesShort = rcvStylesShort;
        this.sliderTextSize = sliderTextSize;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogFragmentAddTextBinding bind(View rootView) {
        // Order matters: each view is cast by its index below, so an id added here must go into
        // the constructor call at the same index.
        int[] ids = {R.id.btn_close, R.id.edt_text, R.id.gravity_center, R.id.gravity_end, R.id.gravity_start,
                R.id.ll_bottom_keyboard, R.id.ll_bottom_list, R.id.rcv_styles, R.id.rcv_styles_short,
                R.id.slider_text_size, R.id.tv_cancel, R.id.tv_done};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the children of rootView, not rootView itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The full resource name, e.g. "package:id/edt_text", names the missing view in
                // the error.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Fails on the first missing id, so later ones go unreported.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a LinearLayout and each view must match its cast, or this throws
        // ClassCastException.
        return new DialogFragmentAddTextBinding((LinearLayout) rootView, (ImageView) views[0], (EditText) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5],
                (LinearLayout) views[6], (EpoxyRecyclerView) views[7], (EpoxyRecyclerView) views[8],
                (Slider) views[9], (TextView) views[10], (TextView) views[11]);
    }
}
