package actions;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click lambda of a dialog's view; kind 19 is the tier sheet's close button, which dismisses it.
 */
public final class ActionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DialogFragment dialog;
    public final int kind;

    public ActionHandler(DialogFragment dialog, int kind) {
        // Arity 1: the lambda takes one argument, the clicked view.
        super(1);
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        // Every kind dismisses the dialog, and the view passed in is never read.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
