/*
 * Adapts a plain one-argument callback into a two-argument suspend lambda, so each value passed in
 * is handed to the callback inside a coroutine body that never suspends.
 */
package app.background;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class StateCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so it stays null on the instance that makes the copies.
     */
    public Object input;
    public final Function1 action;

    public StateCollectContinuation(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is made per call, so each value gets its own input field rather than
        // overwriting a shared one.
        StateCollectContinuation stateCollectContinuation = (StateCollectContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateCollectContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollectContinuation stateCollectContinuation = new StateCollectContinuation(this.action, continuation);
        stateCollectContinuation.input = obj;
        return stateCollectContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, so the callback is not run
        // in that case.
        ResultKt.throwOnFailure(obj);
        Object input = this.input;
        this.action.invoke(input);
        return Unit.INSTANCE;
    }
}
