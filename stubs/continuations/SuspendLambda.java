// Stands for kotlin.coroutines.jvm.internal.SuspendLambda under a renamed name: the base of a
// suspend lambda class, which it stays.
package continuations;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
