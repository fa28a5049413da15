// Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under a renamed name: the base of a
// suspend function's state machine, which it stays.
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
