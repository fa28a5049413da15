package ixvelio.app.magiccut.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ixvelio.app.magiccut.R;

import uiutil.DimensionUtils;

/**
 * Option button of the editor menus: an icon and a label, drawn selected while the option is on.
 */
public final class LayerActionItemView extends AppCompatTextView {

    public LayerActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The icon sits at the start side, which is the right in right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_layer_action, 0, 0, 0);
        // 12dp between icon and label, turned into pixels for the display.
        setCompoundDrawablePadding((int) DimensionUtils.toPx(12f));
        // A colour state list, so the label colour can change with the view's state.
        setTextColor(ContextCompat.getColorStateList(context, R.color.menus_action_text));
    }
}
