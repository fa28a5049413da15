// Stands for kotlin.ResultKt under a renamed name: throwOnFailure.
package t7;

import kotlin.ResultKt;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
