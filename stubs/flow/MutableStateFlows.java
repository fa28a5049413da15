// Stands for kotlinx.coroutines.flow.StateFlowKt under a renamed name: create is MutableStateFlow(value).
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutableStateFlows {
    private MutableStateFlows() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
