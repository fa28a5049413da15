/*
 * Carries the paused state of TemplateCache.saveTemplate: the fields hold values kept across a
 * suspension, and invokeSuspend re-enters saveTemplate with this object, passing null for the
 * other three arguments.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.data.template.AspectRatio;

public final class AspectRatioContinuation extends ContinuationImpl {
    public Object lastResult;
    public Object lastValue;
    public final TemplateCache owner;
    public AspectRatio aspectRatio;
    public Object lastResult2;
    public int labelState;

    public AspectRatioContinuation(TemplateCache templateCache, Continuation continuation) {
        super(continuation);
        this.owner = templateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult2 = result;
        // Only the sign bit is set; the label in the lower bits of labelState is left untouched.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.saveTemplate(null, null, null, this);
    }
}
