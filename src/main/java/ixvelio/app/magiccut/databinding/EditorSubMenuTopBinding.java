package ixvelio.app.magiccut.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;

/**
 * The top bar shared by the sub-menus, bound from the view_top view found in each of them; it has
 * no inflate of its own.
 */
public final class EditorSubMenuTopBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnDone;
    public final ImageView btnReset;
    public final SwitchCompat switchOnOff;
    public final TextView title;

    private EditorSubMenuTopBinding(ConstraintLayout rootView, ImageView btnDone, ImageView btnReset,
            SwitchCompat switchOnOff, TextView title) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnReset = btnReset;
        this.switchOnOff = switchOnOff;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout. The cast comes only after all four children are found,
     * so a wrong type throws ClassCastException, not the missing-view error.
     */
    public static EditorSubMenuTopBinding bind(View rootView) {
        int id = R.id.btn_done;
        ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.btn_reset;
            ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset != null) {
                id = R.id.switch_on_off;
                SwitchCompat switchOnOff = ViewBindings.findChildViewById(rootView, id);
                if (switchOnOff != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new EditorSubMenuTopBinding((ConstraintLayout) rootView, btnDone, btnReset, switchOnOff, title);
                    }
                }
            }
        }
        // Reached when a child is missing; id holds the one looked up last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
