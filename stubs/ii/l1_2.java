// Stands for kotlinx.coroutines.flow.StateFlowKt under its minified name: a is MutableStateFlow(value).
package ii;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class l1_2 {
    private l1_2() {
    }

    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
