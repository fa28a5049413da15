/*
 * Carries the paused state of TemplateCache.imageItemToConcept; the fields keep an image item and
 * a cache reference across a suspension, and invokeSuspend re-enters imageItemToConcept through
 * owner2 with a null item.
 */
package app.editor.layer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem;

public final class ImageItemContinuation extends ContinuationImpl {
    public TemplateCache owner;
    public EditorMenuImageItem imageItem;
    public Object lastResult;
    public int labelState;
    public final TemplateCache owner2;

    public ImageItemContinuation(TemplateCache templateCache, Continuation continuation) {
        super(continuation);
        this.owner2 = templateCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Only the sign bit changes; the label in the lower bits is kept.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner2.imageItemToConcept(null, this);
    }
}
