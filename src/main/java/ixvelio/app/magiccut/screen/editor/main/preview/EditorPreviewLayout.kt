package ixvelio.app.magiccut.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.magiccut.data.template.AspectRatio
import kotlin.math.min

/**
 * Frame that keeps the template's aspect ratio: it takes the largest size of that ratio that fits
 * the space it is given.
 */
class EditorPreviewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var ratio: AspectRatio? = null

    fun setAspectRatio(ratio: AspectRatio) {
        this.ratio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ratio = ratio
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val availableHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Without a usable ratio or with no size to fill (an unspecified spec reports 0),
        // measuring falls back to the plain frame behavior.
        if (ratio == null || ratio.width <= 0 || ratio.height <= 0 || availableWidth == 0 || availableHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // With 1080×1500 available and a 4:5 ratio, the scale is min(270, 300) = 270, giving an
        // exact 1080×1350.
        val scale = min(availableWidth / ratio.width.toFloat(), availableHeight / ratio.height.toFloat())
        super.onMeasure(
            MeasureSpec.makeMeasureSpec((ratio.width * scale).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((ratio.height * scale).toInt(), MeasureSpec.EXACTLY)
        )
    }
}
