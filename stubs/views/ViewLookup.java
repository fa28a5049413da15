// Stands for androidx.viewbinding.ViewBindings under a renamed name: findById is findChildViewById, id first.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
