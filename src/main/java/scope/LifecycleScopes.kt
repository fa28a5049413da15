@file:JvmName("LifecycleScopes")

package scope

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope as ownerScope
import kotlinx.coroutines.CoroutineScope

// The coroutine scope of the screen a view belongs to; work in it stops when the screen is destroyed.
val View.lifecycleScope: CoroutineScope
    get() {
        // The view tree's owner comes before the context's, so a view inside a fragment gets the
        // fragment view's scope.
        findViewTreeLifecycleOwner()?.let { return it.ownerScope }
        var context = context
        // Unwraps ContextWrapper layers until a LifecycleOwner appears; if none does, the cast
        // below throws.
        while (context !is LifecycleOwner && context is ContextWrapper) context = context.baseContext
        return (context as LifecycleOwner).ownerScope
    }
