package ixvelio.app.magiccut.screen.editor.addtext

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.common.TextItem

/**
 * Tile of one text style: a sample in the style's font, colour and background.
 */
class AddTextItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val sample: TextView
    private var clickListener: View.OnClickListener? = null
    private var itemSelected = false
    private lateinit var item: TextItem

    init {
        LayoutInflater.from(context).inflate(R.layout.add_text_item_view, this)
        // The !! fails at construction if add_text_item_view has no tv_text.
        sample = findViewById<TextView>(R.id.tv_text)!!
    }

    /**
     * The setters only store; nothing shows until applyProps, which needs setItem first or the
     * lateinit item throws.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setItemSelected(selected: Boolean) {
        itemSelected = selected
    }

    fun setItem(item: TextItem) {
        this.item = item
    }

    fun applyProps() {
        com.facebook.appevents.i_2.w(sample, item.font, item.textStyle)
        sample.setTextColor(item.textColor)
        sample.isAllCaps = item.allCaps
        sample.letterSpacing = item.characterSpacing
        // Both branches set a background, so a reused tile never keeps the previous style's; a
        // transparent colour gets the menu-button drawable instead.
        if (item.backgroundColor != Color.TRANSPARENT) sample.setBackgroundColor(item.backgroundColor)
        else sample.setBackgroundResource(R.drawable.bg_menu_button)
        sample.isSelected = itemSelected
        // Selection is set on both the sample and the tile itself.
        isSelected = itemSelected
        setOnClickListener(clickListener)
    }
}
