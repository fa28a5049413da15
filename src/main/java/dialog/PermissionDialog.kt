package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ixvelio.app.magiccut.R

/** Tells that photo access was denied for good and offers the app settings ([onConfirm]). */
class PermissionDialog : DialogFragment() {
    @JvmField
    var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.picker_permission_title)
            .setMessage(R.string.picker_permission_message)
            .setPositiveButton(R.string.picker_permission_settings) { _, _ -> onConfirm?.invoke() }
            .setNegativeButton(R.string.picker_permission_cancel, null)
            .create()
}
