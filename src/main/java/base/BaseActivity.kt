package base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.background.BaseViewModel
import app.dialog.CommonDialog
import app.dialog.DialogAction
import androidx.appcompat.app.AppCompatActivity
import ixvelio.app.magiccut.R
import state.ErrorState

open class BaseActivity : AppCompatActivity() {

    /** The screen's view model, as the screen's own code asks for it. */
    open fun obtainViewModel(): BaseViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    /** Starts collecting the view model's state; called once from onCreate. */
    open fun setupObservers() {}

    /** Asks to confirm: the primary button (ok) runs onConfirm, the secondary (cancel) onCancel. */
    fun showConfirmDialog(icon: Int, title: String, message: String, cancel: String, ok: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        CommonDialog().apply {
            iconRes = icon
            this.title = title
            this.message = message
            primaryAction = object : DialogAction {
                override fun getLabel() = ok
                override fun onSelected(dialog: Dialog?) = onConfirm()
            }
            secondaryAction = object : DialogAction {
                override fun getLabel() = cancel
                override fun onSelected(dialog: Dialog?) = onCancel()
            }
        }.show(supportFragmentManager, "confirm")
    }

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
