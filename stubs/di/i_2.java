// Minified name of kotlin-stdlib's StringsKt (toFloatOrNull), as the plan list calls it.
package di;

import kotlin.text.StringsKt;

public final class i_2 {
    public static Float X(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
