package ixvelio.app.magiccut.screen.removebg.editor

import androidx.appcompat.app.AlertDialog
import base.BaseActivity
import ixvelio.app.magiccut.R

/** Asks a yes/no question. */
fun BaseActivity.showPopup(message: String, onPositive: () -> Unit, onNegative: () -> Unit) {
    // Leaving the dialog without pressing a button, by back or an outside tap, calls neither
    // callback.
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.common_sure) { _, _ -> onPositive() }
        .setNegativeButton(R.string.common_cancel) { _, _ -> onNegative() }
        .show()
}
