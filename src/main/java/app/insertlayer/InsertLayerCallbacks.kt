/*
 * Routes one UI callback for InsertLayerFragment by the type fixed at construction: types 0 to 3
 * treat the argument as a clicked View, 4 applies a Parcelable and closes the sheet, 5 passes a
 * Boolean selection, and any other type casts the argument to String and opens the picker.
 */
package app.insertlayer

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class InsertLayerCallbacks(private val owner: InsertLayerFragment, private val type: Int) : (Any?) -> Unit {
    // Each click builds a Bundle that is not passed on.
    private fun onClick(view: View) {
        when (type) {
            0 -> {
                (owner.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                Bundle()
            }
            1 -> {
                owner.dismissSheet()
                Bundle()
            }
            2 -> {
                owner.dismissSheet()
                Bundle()
            }
            else -> {
                owner.viewModel.events.onSubmit(Unit)
                Bundle()
            }
        }
    }

    override fun invoke(type: Any?) {
        when (this.type) {
            0 -> onClick(type as View)
            1 -> onClick(type as View)
            2 -> onClick(type as View)
            3 -> onClick(type as View)
            4 -> {
                val it = type as Parcelable
                owner.onApply(it)
                owner.dismissSheet()
            }
            5 -> owner.onSelect(type as Boolean)
            else -> {
                type as String
                owner.onStartPicker()
            }
        }
    }
}
