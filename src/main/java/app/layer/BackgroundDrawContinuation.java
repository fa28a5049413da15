/*
 * Saved state for LayerBackgroundView.drawTo while it is suspended: canvas and transformInfo keep
 * its locals, and resuming re-enters drawTo with this object so it continues where it stopped.
 */
package app.layer;

import android.graphics.Canvas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.preview.layer.LayerBackgroundView;

public final class BackgroundDrawContinuation extends ContinuationImpl {
    public Canvas canvas;
    public LayerTransformInfo transformInfo;
    public Object result;
    public int label;
    public final LayerBackgroundView view;

    public BackgroundDrawContinuation(LayerBackgroundView layerBackgroundView, Continuation continuation) {
        super(continuation);
        this.view = layerBackgroundView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, so drawTo works from the saved
        // fields rather than its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.view.drawTo(null, this);
    }
}
