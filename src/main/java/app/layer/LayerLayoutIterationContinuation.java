/*
 * Saved state for LayerLayout.drawTo while it is suspended: bitmap, canvas and the iterator keep
 * drawTo's progress, and resuming calls drawTo again with this object and a null first argument.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

public final class LayerLayoutIterationContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public Object result;
    public int label;
    public final LayerLayout layout;

    public LayerLayoutIterationContinuation(LayerLayout layerLayout, Continuation continuation) {
        super(continuation);
        this.layout = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, drawTo treats the call as a resume and relies on the saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.layout.drawTo(null, this);
    }
}
