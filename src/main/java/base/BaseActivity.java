package base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.background.BaseViewModel;
import app.dialog.CommonDialog;
import app.dialog.DialogAction;

import ixvelio.app.magiccut.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.ErrorState;

/** The app's activities: a view model, and a blocking message while work runs. */
public abstract class BaseActivity extends AppCompatActivity {
    /** The message dialog on screen, if any. */
    public DialogFragment dialogFragment;

    public BaseViewModel getViewModel() {
        // Null unless a subclass overrides it, and obtainViewModel then returns null too.
        return null;
    }

    /** The screen's view model under the name the editor asks for it. */
    public BaseViewModel obtainViewModel() {
        return getViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside super.onCreate, so a subclass's observers start before its own layout is
        // set.
        setupObservers();
    }

    /** Starts collecting the view model's state; called once from onCreate. */
    public void setupObservers() {
    }

    /** Asks to confirm: the primary button (ok) runs onConfirm, the secondary (cancel) onCancel. */
    public void showConfirmDialog(int icon, String title, String message, String cancel, String ok,
                                  Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        CommonDialog dialog = new CommonDialog();
        dialog.iconRes = icon;
        dialog.title = title;
        dialog.message = message;
        dialog.primaryAction = action(ok, onConfirm);
        dialog.secondaryAction = action(cancel, onCancel);
        // Tagged "confirm". Both buttons are always present, so both labels and both callbacks are
        // needed.
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private static DialogAction action(String label, Function0<Unit> onSelected) {
        return new DialogAction() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public void onSelected(Dialog dialog) {
                // The callback is run without a null check, so both callbacks must be non-null.
                onSelected.invoke();
            }
        };
    }

    /** Shows a blocking message with a progress wheel, in place of the one on screen. */
    public void showMessage(String message) {
        if (dialogFragment != null) {
            // The old dialog is dismissed without a state check, so replacing it also works after
            // the state has been saved.
            dialogFragment.dismissAllowingStateLoss();
        }
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        dialog.setArguments(arguments);
        // Not cancelable by the user; it stays until code dismisses it.
        dialog.setCancelable(false);
        // Remembered so that the next message replaces this one.
        dialogFragment = dialog;
        dialog.show(getSupportFragmentManager(), null);
    }

    /** Shows message on activity (the refine screen's saved message). */
    public static void showMessage(BaseActivity activity, String message) {
        activity.showMessage(message);
    }

    /** Tells of a failed step, with a retry button when retry is given. */
    public void showError(ErrorState error, String message, Function0<Unit> retry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message != null ? message : getString(R.string.removebg_error))
                .setNegativeButton(R.string.common_cancel, null);
        if (retry != null) {
            // Cancel always just closes the alert. The retry button appears only when a retry
            // action is given.
            builder.setPositiveButton(R.string.removebg_retry, (dialog, which) -> retry.invoke());
        }
        builder.show();
    }

    /** The fragment manager (minified name of getSupportFragmentManager). */
    public FragmentManager x() {
        return getSupportFragmentManager();
    }

    /** The host's primary action besides its main button; none by default. */
    public void onPrimaryButtonClick() {
    }

    public static final class MessageDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LinearLayout content = new LinearLayout(requireContext());
            // 24 dp in pixels: at density 2.5 this gives 60.
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(requireContext()));
            TextView text = new TextView(requireContext());
            // The text is read from the arguments, which the fragment manager keeps across
            // recreation.
            text.setText(requireArguments().getString("message"));
            text.setPadding(padding, 0, 0, 0);
            content.addView(text);
            return new AlertDialog.Builder(requireContext()).setView(content).create();
        }
    }
}
