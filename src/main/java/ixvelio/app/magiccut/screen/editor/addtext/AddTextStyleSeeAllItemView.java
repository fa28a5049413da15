/*
 * Inflates the see-all row layout into this FrameLayout and holds a click listener, which the
 * Epoxy model stores during bind and then installs with setOnClickListener in handlePostBind.
 */
package ixvelio.app.magiccut.screen.editor.addtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;


import ixvelio.app.magiccut.R;
import kotlin.jvm.internal.Intrinsics;

public final class AddTextStyleSeeAllItemView extends FrameLayout {
    public View.OnClickListener clickListener;

    public AddTextStyleSeeAllItemView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, this);
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tv_text);
        // The layout must contain tv_text; otherwise construction fails with a
        // NullPointerException that names the missing id.
        if (textView == null) {
            String resourceName = getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // Stores the listener only; no click handler is attached to the view here.
        clickListener = onClickListener;
    }
}
