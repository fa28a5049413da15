@file:JvmName("ViewUtils")

package extensions

import android.view.View

fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}

fun setOnClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener)
}
