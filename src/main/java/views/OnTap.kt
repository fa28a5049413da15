package views

import android.view.View

/**
 * The action's result is ignored, so a lambda of any return type fits.
 */
fun View.onTap(action: (View) -> Any?) = setOnClickListener { action(it) }
