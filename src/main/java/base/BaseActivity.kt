package base

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.R
import state.ErrorState

open class BaseActivity : AppCompatActivity() {

    /** Tells of a failed step, with a retry button when retry is given. */
    fun showError(error: ErrorState, message: String?, retry: (() -> Unit)?) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message ?: getString(R.string.removebg_error))
            .setNegativeButton(R.string.common_cancel, null)
        if (retry != null) builder.setPositiveButton(R.string.removebg_retry) { _, _ -> retry() }
        builder.show()
    }

    /** Asks a yes/no question. */
    fun showPopup(message: String, onPositive: () -> Unit, onNegative: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.common_sure) { _, _ -> onPositive() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> onNegative() }
            .show()
    }
}
