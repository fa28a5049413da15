package attrs;

import ixvelio.app.magiccut.R;

/** Attribute sets the custom views read from their layouts. */
public final class Styleables {
    /**
     * This is the same array object as R.styleable.ProgressView, so that attribute set's R index
     * constants apply to it.
     */
    public static final int[] PROGRESS_VIEW = R.styleable.ProgressView;

    private Styleables() {
    }
}
