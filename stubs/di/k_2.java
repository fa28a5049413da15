// Minified name of kotlin-stdlib's StringsKt (indexOf, isBlank), as the plan list calls it.
package di;

import kotlin.text.StringsKt;

public final class k_2 {
    public static int k0(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
