@file:JvmName("KotlinChecks")

package checks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Throws when a view the code reads is null, naming it. */
fun checkNotNullValue(value: Any?, name: String) {
    if (value == null) throw NullPointerException("$name must not be null")
}

/** Throws for a lateinit property read before it was set. */
fun throwUninitialized(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

/**
 * viewModelScope is cancelled when the view model is cleared, so anything launched in it stops
 * then.
 */
fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
