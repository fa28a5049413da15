/*
 * Carries the paused state of TemplateCache.toBackground; on resume invokeSuspend stores the
 * result and calls toBackground again with a null item, so data for the resumed call has to come
 * from this object's fields.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem;

public final class BackgroundItemContinuation extends ContinuationImpl {
    public EditorMenuBackgroundItem backgroundItem;
    public Object lastResult;
    public int labelState;
    public final TemplateCache owner;

    public BackgroundItemContinuation(TemplateCache templateCache, Continuation continuation) {
        super(continuation);
        this.owner = templateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets only the sign bit; the label in the lower bits stays as it was.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.toBackground(null, this);
    }
}
