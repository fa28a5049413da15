@file:JvmName("ViewUtils")

package extensions

import android.view.View
import common.LazyMode
import common.LazyValue

fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}

fun setOnClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}

/** Clicks closer than half a second to the previous one are ignored, so a double tap acts once. */
fun setSafeClick(view: View, action: (View) -> Any?) {
    // Starts at zero, so the first click acts.
    var lastClick = 0L
    view.setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        // Ignored clicks leave lastClick alone, so the window counts from the last click that
        // acted: taps at 0, 300 and 600 ms act at 0 and 600.
        if (now - lastClick >= 500L) {
            lastClick = now
            action(it)
        }
    }
}

fun <T> lazyOf(mode: LazyMode, initializer: () -> T): LazyValue<T> = LazyValue(lazy(mode.mode, initializer))
