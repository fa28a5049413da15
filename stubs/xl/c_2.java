// Minified name of Timber's Forest, as the premium screen logs caught errors.
package xl;

import timber.log.Timber;

public final class c_2 {
    public static final c_2 a = new c_2();

    public void h(Throwable t) {
        Timber.Forest.e(t);
    }
}
