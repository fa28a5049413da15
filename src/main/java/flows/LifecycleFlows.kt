package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Hands each value of the flow to action while the owner is at least in the given state.
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Below the state, collection pauses rather than stopping; it is cancelled when the owner
        // is destroyed.
        owner.lifecycle.whenStateAtLeast(state) {
            flow.collect { action(it) }
        }
    }
}
