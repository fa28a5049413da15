package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

object TemplateUtils {
    /** Collects [flow] into [collector] while [owner] lives. */
    @JvmStatic
    fun <T> collect(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
        owner.lifecycleScope.launch { flow.collect(collector) }
    }
}
