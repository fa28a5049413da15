/*
 * Saved state for EditorLayerView.drawWithEffects while it is suspended: the layer copy, canvas
 * and bitmap survive across suspensions, and resuming re-enters drawWithEffects with this object.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LayerViewDrawContinuation extends ContinuationImpl {
    public EditorLayerView layerCopy;
    public Canvas canvas;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final EditorLayerView layerView;

    public LayerViewDrawContinuation(EditorLayerView editorLayerView, Continuation continuation) {
        super(continuation);
        this.layerView = editorLayerView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.layerView.drawWithEffects(null, this);
    }
}
