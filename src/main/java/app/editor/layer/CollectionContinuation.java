/*
 * Carries the paused state of TemplateCache.toConcepts, with slots for a collection and an
 * iterator across a suspension; invokeSuspend records the result and re-enters toConcepts through
 * owner2.
 */
package app.editor.layer;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public TemplateCache owner;
    public Collection collection;
    public Iterator iterator;
    public Object lastResult;
    public int labelState;
    /**
     * owner2 is the reference used to resume; the mutable owner field is not read in this class.
     */
    public final TemplateCache owner2;

    public CollectionContinuation(TemplateCache templateCache, Continuation continuation) {
        super(continuation);
        this.owner2 = templateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner2.toConcepts(null, this);
    }
}
