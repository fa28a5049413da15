package tasks;

import ixvelio.app.magiccut.customview.SnackBar;

/** Runnable whose body is chosen by kind; kind 11 dismisses the SnackBar it holds. */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The body dismisses whatever the kind, so target must be a SnackBar or run throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        ((SnackBar) target).dismiss();
    }
}
