package template

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.magiccut.data.template.Template
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * sizeRatio converts width to Float first, so 16 by 9 gives about 1.78 rather than 1. A height of
 * 0 gives Infinity, or NaN when the width is 0 too.
 */
object TemplateUtils {
    /** The template's ratio as ConstraintLayout writes it, "width:height". */
    @JvmStatic
    fun aspectRatio(template: Template): String = "${template.aspectRatio.width}:${template.aspectRatio.height}"

    /** Width over height. */
    @JvmStatic
    fun sizeRatio(template: Template): Float = template.aspectRatio.width.toFloat() / template.aspectRatio.height

    /** Hands each value of the flow to the callback while the owner is at least started. */
    @JvmStatic
    fun collectFlow(flow: Flow<Any?>, owner: LifecycleOwner, callback: (Any?) -> Unit) {
        owner.lifecycleScope.launch {
            // Cancelled when the owner stops and collected afresh when it starts again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { callback(it) } }
        }
    }
}
