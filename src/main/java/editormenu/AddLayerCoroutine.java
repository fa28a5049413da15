package editormenu;

import com.airbnb.epoxy.DiffResult;
import com.airbnb.epoxy.OnModelBuildFinishedListener;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started after a layer is added: once the list has its new row, scrolls it into view.
 */
public final class AddLayerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EditorMenuMainView view;
    public final int position;

    public AddLayerCoroutine(EditorMenuMainView view, int position, Continuation<? super Unit> completion) {
        this.view = view;
        this.position = position;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Waits for the next model build so that the row at position exists in the adapter before
        // the list scrolls to it.
        view.getLayerItemController().addModelBuildListener(new OnModelBuildFinishedListener() {
            @Override
            public void onModelBuildFinished(DiffResult result) {
                // Removed first so the listener fires once and later builds do not scroll again.
                view.getLayerItemController().removeModelBuildListener(this);
                view.binding.rcvLayer.scrollToPosition(position);
            }
        });
        // Returns at once; the scroll happens on the build, not in this coroutine.
        return Unit.INSTANCE;
    }
}
