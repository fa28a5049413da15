package viewutils

import android.view.View

fun View.setOnClick(action: (View) -> Unit) {
    // Passes the clicked view on; this replaces any earlier click listener.
    setOnClickListener { action(it) }
}
