// Minified name of kotlinx-coroutines' FlowCollector (b being emit), as the premium screen's event
// handler implements it.
package ii;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public interface g_2 extends FlowCollector {
    Object b(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return b(value, continuation);
    }
}
