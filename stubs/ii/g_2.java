// Minified name of kotlinx-coroutines' FlowCollector (b being emit), as the premium screen's event
// handler implements it.
package ii;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends FlowCollector {
    Object b(Object value, kh.e_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return b(value, new kh.e_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        });
    }
}
