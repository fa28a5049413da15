package app.coroutine;

import android.view.View;

/** Child lookups of the hand-written view bindings: the id first, then the root to search. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * All three helpers do the same lookup, swapping the arguments into the library's order: root
     * first, then id.
     */
    public static View findChildById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
