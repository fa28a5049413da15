package base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.background.BaseViewModel;

/** The app's activities: a view model, and a blocking message while work runs. */
public abstract class BaseActivity extends AppCompatActivity {
    /** The message dialog on screen, if any. */
    public DialogFragment dialogFragment;

    public BaseViewModel getViewModel() {
        return null;
    }

    /** Shows a blocking message with a progress wheel, in place of the one on screen. */
    public void showMessage(String message) {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        dialog.setArguments(arguments);
        dialog.setCancelable(false);
        dialogFragment = dialog;
        dialog.show(getSupportFragmentManager(), null);
    }

    /** The host's primary action besides its main button; none by default. */
    public void onPrimaryButtonClick() {
    }

    public static final class MessageDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            LinearLayout content = new LinearLayout(requireContext());
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(requireContext()));
            TextView text = new TextView(requireContext());
            text.setText(requireArguments().getString("message"));
            text.setPadding(padding, 0, 0, 0);
            content.addView(text);
            return new AlertDialog.Builder(requireContext()).setView(content).create();
        }
    }
}
