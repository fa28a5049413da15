/*
 * Carries the paused state of TemplateCache.resolveUriPath; invokeSuspend stores the result, sets
 * the sign bit of labelState and calls resolveUriPath again with a null first argument.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleContinuation extends ContinuationImpl {
    public Object lastResult;
    public int labelState;
    public final TemplateCache owner;

    public SimpleContinuation(TemplateCache templateCache, Continuation continuation) {
        super(continuation);
        this.owner = templateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.resolveUriPath(null, this);
    }
}
