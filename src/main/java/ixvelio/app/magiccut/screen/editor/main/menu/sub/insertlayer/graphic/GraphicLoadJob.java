package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Loads the graphics list through the view model's ApiClient into its items. A failed load leaves
 * the items as they were.
 */
public final class GraphicLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final GraphicViewModel this$0;

    public GraphicLoadJob(GraphicViewModel graphicViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = graphicViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GraphicLoadJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((GraphicLoadJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // Label 0 starts the request. Label 1 resumes here with its result once the request
            // has suspended.
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    this.label = 1;
                    obj = this.this$0.apiClient.getGraphics(this);
                    // The request has suspended. This job resumes later with label 1.
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // A failed request is rethrown here and caught below.
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    // Reached only if the job is resumed before it was invoked.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (Exception e) {
            Timber.e(e, "Unable to load graphics");
            return Unit.INSTANCE;
        }
        // Only a completed request reaches this point; its result replaces the items.
        this.this$0.items.setValue((List) obj);
        return Unit.INSTANCE;
    }
}
