// Stands for androidx.viewbinding.ViewBindings under its minified name: J is findChildViewById, id first.
package fi;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class c0_2 {
    private c0_2() {
    }

    public static View J(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
