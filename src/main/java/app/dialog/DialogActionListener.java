/*
 * Handles a click on either CommonDialog button by dismissing the dialog, then passing the
 * fragment's Dialog to the matching DialogAction. The index fixed at construction picks the
 * action. The action itself is read from the fragment at click time, not captured when the
 * listener is built.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {
    public final int index;
    public final CommonDialog dialog;

    public DialogActionListener(CommonDialog commonDialog, int index) {
        this.index = index;
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CommonDialog dialog = this.dialog;
        // Index 0 serves the secondary button, any other index the primary one.
        switch (index) {
            case 0:
                int i = CommonDialog.NO_ARG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismissal comes first in both branches, so the dialog closes even when the
                // chosen action is null. onSelected receives getDialog(), which may be null.
                dialog.dismiss();
                DialogAction secondaryAction = dialog.secondaryAction;
                if (secondaryAction != null) {
                    secondaryAction.onSelected(dialog.getDialog());
                    return;
                }
                return;
            default:
                int i2 = CommonDialog.NO_ARG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                DialogAction primaryAction = dialog.primaryAction;
                if (primaryAction != null) {
                    primaryAction.onSelected(dialog.getDialog());
                    return;
                }
                return;
        }
    }
}
