package ixvelio.app.magiccut.screen.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.lifecycleScope
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.home.BaseTemplateActivity
import kotlinx.coroutines.launch

/**
 * Live preview of a template without a thumbnail: its background color, then its concepts; the
 * concepts' images are loaded (at optimizeSize) when the template is set.
 */
class HomeTemplatePreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Defaults to half the screen width in pixels.
     */
    var optimizeSize: Int = resources.displayMetrics.widthPixels / 2

    var template: Template? = null
        set(value) {
            // The new template is drawn at once, before its images have finished loading.
            field = value
            invalidate()
            // Preloading runs in the activity's lifecycle scope, so it stops when the activity is
            // destroyed. The context must be a BaseTemplateActivity, or the cast throws.
            if (value != null) {
                (context as BaseTemplateActivity).lifecycleScope.launch { preloadPreviewImages(value, this@HomeTemplatePreview) }
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val template = template ?: return
        // With no color the background is white. Color.parseColor throws on a string it cannot
        // parse.
        canvas.drawColor(template.background.color?.let(Color::parseColor) ?: Color.WHITE)
        drawTemplatePreview(template, this, canvas)
    }
}
