package onboarding;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that animates the pager from the page shown when it starts to the next one.
 */
public final class ScrollToNextPage extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Arity 2 is the scope and the continuation. step is the pager being turned.
     */
    public ScrollToNextPage(PagerState step, Continuation continuation) {
        super(2, continuation);
        this.step = step;
    }

    public final PagerState step;
    public int label;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScrollToNextPage) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Each launch gets a fresh instance, so its label starts at 0.
        return new ScrollToNextPage(this.step, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first entry and 1 is the resume after the scroll suspended. Any other
        // label means resume came before invoke.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(p1);
                // The label is set before the call so that a suspended scroll resumes into case 1.
                this.label = 1;
                // The target is the page current at start plus one. The spring has damping ratio
                // 1, so it does not overshoot, and stiffness 1500. The initial velocity is 0.
                if (this.step.animateScrollToPage(this.step.getCurrentPage() + 1, 0.0F, AnimationSpecKt.spring(1.0F, 1500.0F, null), this) == suspended) {
                    return suspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(p1);
                break;

            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
