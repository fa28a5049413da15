// Stands for androidx.viewbinding.ViewBindings under a renamed name: findChildViewById is findChildViewById, id first.
package app.coroutine;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
