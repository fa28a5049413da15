package base;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ixvelio.app.magiccut.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.ErrorState;

public abstract class BaseActivity extends AppCompatActivity {

    /** Tells of a failed step, with a retry button when retry is given. */
    public void showError(ErrorState error, String message, Function0<Unit> retry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message != null ? message : getString(R.string.removebg_error))
                .setNegativeButton(R.string.common_cancel, null);
        if (retry != null) {
            builder.setPositiveButton(R.string.removebg_retry, (dialog, which) -> retry.invoke());
        }
        builder.show();
    }
}
