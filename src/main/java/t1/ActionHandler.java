package t1;

import android.view.View;

import ixvelio.app.magiccut.screen.home.view.HomeTemplateSeeAllItemView;
import ixvelio.app.magiccut.screen.home.view.HomeTemplateTitleView;

/**
 * Hands a click inside a home cell on to the listener its model set on the cell: kind 25 the
 * "see all" cell, 26 the "more" icon of a category title.
 */
public final class ActionHandler implements View.OnClickListener {
    public final View view;
    public final int kind;

    public ActionHandler(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 25 is taken as a title view, so view must then be a
        // HomeTemplateTitleView or the cast throws.
        View.OnClickListener listener = kind == 25
                ? ((HomeTemplateSeeAllItemView) view).getClickListener()
                : ((HomeTemplateTitleView) view).getClickListener();
        // The listener is read at click time, so one set later still applies; with none set the
        // click does nothing.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
