// Stands for androidx.viewbinding.ViewBindings under a renamed name: findChildById is findChildViewById, id first.
package viewlookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
