/*
 * Base for view models backed by a SubscriptionRepository. loadData runs a StateCounterSyncer for
 * this view model in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package app.background;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

public abstract class SubscriptionViewModel extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    /**
     * Integer state flow seeded with 0.
     */
    public final MutableStateFlow refreshTrigger;

    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.refreshTrigger = StateFlowKt.MutableStateFlow(0);
    }

    /**
     * Each call launches a separate coroutine, so calling it twice runs two syncers at once.
     */
    public final void loadData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StateCounterSyncer(this).execute(continuation));
    }

    /** Takes the subscriptions and products as they change (launchCombinedFlow). */
    public abstract void processState(Pair state);
}
