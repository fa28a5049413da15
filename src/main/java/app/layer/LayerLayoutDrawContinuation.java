/*
 * Saved state for LayerLayout.toBitmap while it is suspended: the bitmap, the canvas and the
 * iterator position survive across suspensions, and resuming re-enters toBitmap with this object.
 */
package app.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerLayout;

public final class LayerLayoutDrawContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public Object result;
    public int label;
    public final LayerLayout layout;

    public LayerLayoutDrawContinuation(LayerLayout layerLayout, Continuation continuation) {
        super(continuation);
        this.layout = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.layout.toBitmap(this);
    }
}
