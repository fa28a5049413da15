/*
 * Coroutine block that logs one ONBOARD_WALKTHROUGH_LAUNCH analytics event, with a "step"
 * parameter built from the captured index. It does no suspending work and returns Unit once the
 * event is logged.
 */
package onboarding;

import analytics.Analytics;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LogLaunchEvent extends SuspendLambda implements Function2<Object, Object, Object> {

    public LogLaunchEvent(int i, Continuation continuation) {
        super(2, continuation);
        this.i = i;
    }

    public final int i;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once. The scope
        // argument is only cast and is not otherwise used.
        LogLaunchEvent created = (LogLaunchEvent) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new LogLaunchEvent(this.i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any logging
        // happens.
        ResultKt.throwOnFailure(p1);

        Pair[] prefs;
        // Builds the parameter value; for example, i = 2 gives "step_2".
        String value = "step_" + this.i;
        prefs = new Pair[1];
        prefs[0] = new Pair("step", value);

        Bundle bundle = com.bumptech.glide.e_2.c(prefs);
        Analytics.getInstance().tracker.logEvent(null, "ONBOARD_WALKTHROUGH_LAUNCH", bundle, false);

        return Unit.INSTANCE;
    }
}
