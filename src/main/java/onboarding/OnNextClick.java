/*
 * Click handler for the onboarding "next" action. It first logs ONBOARD_WALKTHROUGH_CLICK_NEXT
 * tagged with the pager's current page. On the last step it then calls the onNext callback. On any
 * other step it launches ScrollToNextPage in the given coroutine scope, using the same pager
 * state.
 */
package onboarding;

import analytics.Analytics;

import android.os.Bundle;

import coroutines.CoroutineBuilders;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.pager.PagerState;

import text.StringJoins;

public final class OnNextClick extends Lambda implements Function0 {

    public OnNextClick(PagerState step, boolean isLastStep, Function0 onNext, CoroutineScope scope) {
        super(0);
        this.step = step;
        this.isLastStep = isLastStep;
        this.onNext = onNext;
        this.scope = scope;
    }

    public final PagerState step;
    public final CoroutineScope scope;
    public final boolean isLastStep;
    public final Function0 onNext;

    @Override
    public final Object invoke() {
        Pair[] prefs;
        // The page is read at click time, so the event records the page being left rather than the
        // page that comes next.
        String value = StringJoins.concat("step_", this.step.getCurrentPage());
        prefs = new Pair[1];
        prefs[0] = new Pair("step", value);

        Bundle bundle = com.bumptech.glide.e_2.c(prefs);
        Analytics.getInstance().tracker.logEvent(null, "ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle, false);
        // isLastStep is fixed when the handler is built, so the handler must be rebuilt whenever
        // the page changes for this branch to stay correct.
        if (this.isLastStep) {
            this.onNext.invoke();

        } else {
            ScrollToNextPage next = new ScrollToNextPage(this.step, null);

            CoroutineBuilders.launch(this.scope, null, 0, next, 3);
        }

        return Unit.INSTANCE;
    }
}
