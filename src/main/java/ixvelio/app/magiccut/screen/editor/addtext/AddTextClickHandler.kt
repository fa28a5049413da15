/*
 * Turns each control action of the add-text dialog into one callable object. The type number
 * chosen at construction decides whether the argument is treated as a clicked View or a chosen
 * TextItem. Every branch acts on the AddTextDialogFragment it was given. Done copies the
 * fragment's selected style with the live text, slider size and field gravity, and posts it as a
 * fragment result under "AddTextDialogFragment" with key "data". It then logs an event and
 * dismisses the dialog. The three gravity types route through the fragment's applyGravity.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.showKeyboard
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment.Companion.applySelectedStyle
import ixvelio.app.magiccut.screen.editor.common.TextItem

// Types 0-5 handle view clicks, any other type handles a selected style.
class AddTextClickHandler(
    private val fragment: AddTextDialogFragment,
    val type: Int
) : (Any) -> Unit {
    /**
     * The cast follows the type, so a handler built with 6 or 7 must receive only TextItem values,
     * and one built with 0 to 5 only Views; a mismatched argument throws ClassCastException.
     */
    override fun invoke(arg: Any) {
        when (type) {
            0, 1, 2, 3, 4, 5 -> onClick(arg as View)
            else -> onStyleSelected(arg as TextItem)
        }
    }

    fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.dismiss()
                Firebase.analytics.logEvent("TEXT_EDITOR_CLICK_CANCEL", Bundle())
            }

            1 -> {
                // The result takes the field's text, the slider value and the field's gravity as
                // they are at click time, on top of the stored style's other properties.
                val style = fragment.selectedStyle.copy(
                    text = fragment.editText.text.toString(),
                    textSize = fragment.binding.sliderTextSize.value,
                    gravity = fragment.editText.gravity,
                )
                fragment.setFragmentResult(
                    "AddTextDialogFragment",
                    bundleOf(
                        "data" to style
                    )
                )
                // Logs the id and size of the style just posted, so the event matches the returned
                // result.
                Firebase.analytics.logEvent(
                    "TEXT_EDITOR_CLICK_DONE",
                    bundleOf(
                        "style_id" to style.id,
                        "text_size" to style.textSize
                    )
                )
                fragment.dismiss()
            }

            2 -> {
                // Re-enable first: hideKeyboard disables the field, and a disabled EditText cannot
                // take focus or show the keyboard.
                // Leaving the style list also ends openAllStyle, or the focus listener would keep
                // the list showing on this and every later open.
                fragment.openAllStyle = false
                fragment.editText.isEnabled = true
                fragment.editText.requestFocus()
                fragment.editText.showKeyboard()
            }

            3 -> {
                fragment.applyGravity(Gravity.CENTER)
            }

            4 -> {
                fragment.applyGravity(Gravity.START)
            }

            else -> {
                // Only type 5 reaches this branch, because invoke sends only types 0 to 5 to
                // onClick.
                fragment.applyGravity(Gravity.END)
            }
        }
    }

    fun onStyleSelected(item: TextItem) {
        // The companion extension needs the fragment as its receiver, which apply supplies.
        fragment.apply { applySelectedStyle(item) }
    }
}
