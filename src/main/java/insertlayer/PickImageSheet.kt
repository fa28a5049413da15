package insertlayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.magiccut.R

/**
 * Bottom sheet that picks an image from the device and posts its uri as "data" under requestKey;
 * callback runs when the sheet goes away.
 */
abstract class PickImageSheet(private val requestKey: String) : BottomSheetDialogFragment() {
    var callback: (() -> Unit)? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) parentFragmentManager.setFragmentResult(requestKey, bundleOf("data" to uri))
        dismissAllowingStateLoss()
    }

    abstract val title: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.editor_pick_image_sheet, container, false)!!
        view.findViewById<TextView>(R.id.tv_title)!!.setText(title)
        view.findViewById<View>(R.id.btn_gallery)!!.setOnClickListener { pickImage.launch("image/*") }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }
}
