package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object TemplateUtils {
    /** Collects the flow into the collector while the owner is at least started. */
    @JvmStatic
    fun observe(flow: Flow<Any?>, owner: LifecycleOwner, collector: FlowCollector<Any?>) {
        // The outer job lasts until the owner is destroyed.
        owner.lifecycleScope.launch {
            // Collection is cancelled when the owner drops below started and starts over when it
            // starts again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
        }
    }

    /** The fragment's Koin scope, in which its view models resolve. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun qualifierOf(fragment: Fragment): Scope = fragment.getKoinScope()
}
