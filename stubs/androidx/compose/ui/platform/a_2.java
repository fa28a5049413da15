// Stands for a compose view's content under its minified name: a(composer, changed) composes the
// content of the AbstractComposeView it holds.
package androidx.compose.ui.platform;

import androidx.compose.runtime.Composer;

public final class a_2 {
    private final AbstractComposeView view;

    public a_2(AbstractComposeView view) {
        this.view = view;
    }

    public void a(Composer composer, int changed) {
        view.Content(composer, changed);
    }
}
