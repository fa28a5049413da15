package viewtree

import android.view.View

// The view a layer is placed in: its parent, or the view itself when it has none yet.
fun parentViewOf(view: View): View = view.parent as? View ?: view
