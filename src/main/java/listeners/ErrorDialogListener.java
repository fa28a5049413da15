package listeners;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogAction;

import ixvelio.app.magiccut.R;

/** The "OK" of an error dialog: closes the dialog, the screen stays. */
public final class ErrorDialogListener implements DialogAction {
    public final FragmentActivity activity;
    public final int kind;

    public ErrorDialogListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String getLabel() {
        // The label comes from resources, so it follows the app's language.
        return activity.getString(R.string.popup_ok);
    }

    /**
     * Selecting OK does nothing else, and the activity is not finished.
     */
    @Override
    public void onSelected(Dialog dialog) {
    }
}
