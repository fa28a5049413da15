/*
 * A full-screen dialog for entering and styling text: the user types, picks a style from a short
 * strip or a full grid, sets the size with a slider and sets alignment with three buttons. The
 * chosen style and the show-all-styles flag are held through Preference delegates under fixed
 * keys. onViewCreated clamps the stored size, wires every control to an AddTextClickHandler or a
 * SliderChangeListener, and restores the saved look. Typing keeps selectedStyle.text in step with
 * the field. setDimColor tints the backdrop from the style's background color, and onResume
 * applies it again after sizing the window to fill the screen.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import extensions.hideKeyboard
import extensions.setOnClick
import extensions.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.Preference
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.databinding.DialogFragmentAddTextBinding
import ixvelio.app.magiccut.screen.editor.common.TextItem
import kotlin.math.min
import kotlin.math.roundToInt

class AddTextDialogFragment : DialogFragment() {
    companion object {
        /**
         * Lives in the companion so AddTextClickHandler can call it while still reaching the
         * private controllers. Both lists get the new id, so the strip and the grid highlight the
         * same style.
         */
        fun AddTextDialogFragment.applySelectedStyle(it: TextItem) {
            selectedStyle = it
            styleController.setSelectedId(selectedStyle.id)
            allStylesController.setSelectedId(selectedStyle.id)
            // All-caps only uppercases the current text; picking a later style without all-caps
            // does not turn it back to lower case.
            if (it.allCaps) {
                editText.setText(editText.text.toString().uppercase())
            }
            editText.setTextColor(it.textColor)
            // The hint uses the text color at alpha 85 of 255, about one third opaque.
            editText.setHintTextColor(ColorUtils.setAlphaComponent(it.textColor, 85))
            com.facebook.appevents.i_2.w(editText, it.font, it.textStyle)
            editText.letterSpacing = it.characterSpacing
            setDimColor(it.backgroundColor)
        }
    }

    lateinit var binding: DialogFragmentAddTextBinding
    private val styleItems by lazy {
        EditorDataProvider.textStyles
    }
    private val styleController by lazy {
        AddTextController()
    }

    private val allStylesController by lazy {
        AddTextAllStyleController()
    }

    /**
     * Set to true by the strip's "see all" and reset only by btnClose. While it is true, the focus
     * listener stops swapping the bottom panels, and the dialog opens with the keyboard hidden.
     */
    var openAllStyle by Preference("open_all_style", false)
    /**
     * The default is the first style with empty text and size 28; first() throws if textStyles is
     * empty.
     */
    var selectedStyle by Preference(
        "text_style",
        styleItems.first().copy(text = "", textSize = 28f),
    )

    val editText: EditText
        get() = binding.edtText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's layout params from XML are not applied;
        // onResume sizes the window to MATCH_PARENT instead.
        binding = DialogFragmentAddTextBinding.bind(
            inflater.inflate(
                R.layout.dialog_fragment_add_text,
                null,
                false
            )
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog ?: return
        val window = dialog.window!!
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        // The selected style's color dims the backdrop; alpha 85 keeps it translucent.
        setDimColor(selectedStyle.backgroundColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keep the stored text size within the slider's range
        var style = selectedStyle
        if (style.textSize < binding.sliderTextSize.valueFrom) {
            style = style.copy(textSize = binding.sliderTextSize.valueFrom)
        } else if (style.textSize > binding.sliderTextSize.valueTo) {
            style = style.copy(textSize = binding.sliderTextSize.valueTo)
        }
        selectedStyle = style

        binding.tvCancel.setOnClick(AddTextClickHandler(this, 0))
        binding.tvDone.setOnClick(AddTextClickHandler(this, 1))
        binding.btnClose.setOnClick(AddTextClickHandler(this, 2))
        binding.gravityCenter.setOnClick(AddTextClickHandler(this, 3))
        binding.gravityStart.setOnClick(AddTextClickHandler(this, 4))
        binding.gravityEnd.setOnClick(AddTextClickHandler(this, 5))
        binding.sliderTextSize.addOnChangeListener(SliderChangeListener(0, this))
        // Gaining focus shows llBottomKeyboard and hides llBottomList, and losing focus does the
        // reverse.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!openAllStyle) {
                binding.llBottomKeyboard.isVisible = hasFocus
                binding.llBottomList.isVisible = !hasFocus
            }
        }
        editText.addTextChangedListener { text ->
            text?.let {
                // Each edit is stored, so selectedStyle holds the typed text even when Cancel
                // dismisses without posting a result.
                selectedStyle = selectedStyle.copy(text = it.toString())
            }
        }
        binding.rcvStylesShort.setItemSpacingDp(8)
        // The strip shows at most the first nine styles: with 20 styles it gets subList(0, 9), and
        // with 5 styles it gets all 5.
        styleController.setItems(styleItems.subList(0, min(9, styleItems.size)))
        styleController.setSelectedId(selectedStyle.id)
        // Types 6 and 7 both fall through to onStyleSelected, so the strip and the grid apply a
        // style the same way.
        styleController.setCallbacks(AddTextClickHandler(this, 6))
        styleController.setSeeAllCallback {
            openAllStyle = true
            hideKeyboard()
        }
        binding.rcvStylesShort.setController(styleController)

        binding.rcvStyles.setItemSpacingDp(8)
        binding.rcvStyles.setLayoutManager(GridLayoutManager(requireContext(), 4))
        allStylesController.setItems(styleItems)
        allStylesController.setSelectedId(selectedStyle.id)
        allStylesController.setCallbacks(AddTextClickHandler(this, 7))
        binding.rcvStyles.setController(allStylesController)

        com.facebook.appevents.i_2.v(editText, selectedStyle)
        val textColor = selectedStyle.textColor
        editText.setTextColor(textColor)
        editText.setHintTextColor(ColorUtils.setAlphaComponent(textColor, 85))

        // Rounded to a whole number, so a stored 27.6 sets the slider to 28.0.
        binding.sliderTextSize.value = selectedStyle.textSize.roundToInt().toFloat()
        applyGravity(selectedStyle.gravity)

        setDimColor(selectedStyle.backgroundColor)

        // When the grid was left open, the field stays disabled and the keyboard stays down.
        // Otherwise, after 500 ms the field is enabled, focused and the keyboard is opened.
        if (openAllStyle) {
            hideKeyboard()
        } else {
            lifecycleScope.launch {
                delay(500)
                editText.isEnabled = true
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
        Firebase.analytics.logEvent("TEXT_EDITOR_LAUNCH", Bundle())
    }


    fun applyGravity(gravity: Int) {
        editText.gravity = gravity
        // Masking keeps only the horizontal bits, so START or CENTER_VERTICAL still selects the
        // start button, while the center button needs an exact match with Gravity.CENTER.
        binding.gravityStart.isSelected =
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START
        binding.gravityCenter.isSelected = gravity == Gravity.CENTER
        binding.gravityEnd.isSelected =
            gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.END
        // Moves the cursor to the end of the text after the alignment changes.
        editText.setSelection(editText.length())
    }

    /**
     * Disabling the field after clearFocus keeps it from taking focus back. The 100 ms delayed
     * step then shows the style list and hides the keyboard toolbar whatever openAllStyle is.
     */
    private fun hideKeyboard() {
        editText.hideKeyboard()
        editText.clearFocus()
        editText.isEnabled = false
        lifecycleScope.launch {
            delay(100)
            binding.llBottomKeyboard.isVisible = false
            binding.llBottomList.isVisible = true
        }
    }

    private fun setDimColor(@ColorInt color: Int) {
        // Throws if the dialog or its window is null.
        val window = dialog?.window!!
        val colorDrawable = ColorDrawable(color)
        colorDrawable.alpha = 85
        window.setBackgroundDrawable(colorDrawable)
    }
}
