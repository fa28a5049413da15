package app.background;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CommonDialog;
import app.dialog.DialogAction;

import ixvelio.app.magiccut.R;

import kotlin.jvm.functions.Function0;

/** Message dialogs on the app's CommonDialog. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a message with up to two buttons; a button without a label gets "OK" (primary) or none
     * (secondary). flags is unused.
     */
    public static void showDialog(FragmentActivity activity, Integer iconRes, String title, String message, String primaryLabel, String secondaryLabel, Function0 onPrimary, Function0 onSecondary, int flags) {
        CommonDialog dialog = new CommonDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.iconRes = iconRes;
        // The primary button always exists, labelled popup_ok when no label is given, and its
        // action may be null.
        dialog.primaryAction = new ButtonAction(primaryLabel != null ? primaryLabel : activity.getString(R.string.popup_ok), onPrimary);
        // Without a label there is no second button, even when onSecondary is set.
        dialog.secondaryAction = secondaryLabel != null ? new ButtonAction(secondaryLabel, onSecondary) : null;
        // The dialog is shown without a tag, so it cannot be looked up by tag later.
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    private static final class ButtonAction implements DialogAction {
        private final String label;
        private final Function0 action;

        ButtonAction(String label, Function0 action) {
            this.label = label;
            this.action = action;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public void onSelected(Dialog dialog) {
            // A null action still lets the button be chosen; it just runs nothing.
            if (action != null) {
                action.invoke();
            }
        }
    }
}
