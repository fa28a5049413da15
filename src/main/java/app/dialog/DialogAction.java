/*
 * Gives one dialog button its label and the handler run when it is tapped.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogAction {
    String getLabel();

    void onSelected(Dialog dialog);
}
