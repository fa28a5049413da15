package layer;

import android.view.View;

/** A layer view that shows its content through an inner main view, which gestures measure. */
public interface MainViewHolder {
    /**
     * Gestures take their size and bounds from this view, not from the layer view.
     */
    View getMainView();
}
