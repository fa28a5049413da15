// Stands for kotlin.Pair under its minified name; com.bumptech.glide.e_2.c hands it on as one.
package gh;

import kotlin.Pair;

public final class g_2 {
    public final Pair<Object, Object> pair;

    public g_2(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }
}
