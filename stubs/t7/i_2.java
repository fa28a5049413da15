// Stands for kotlin.ResultKt under its minified name: G is throwOnFailure.
package t7;

import kotlin.ResultKt;

public final class i_2 {
    private i_2() {
    }

    public static void G(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
