package app.background;

import builders.CoroutineBuilders;

import checks.Intrinsics;

import flow.MutableStateFlow;
import flow.MutableStateFlows;

import ixvelio.app.magiccut.repository.SubscriptionRepository;

public abstract class SubscriptionViewModel extends BaseViewModel {
    public final SubscriptionRepository subscriptionRepository;
    /**
     * Starts at 0; the flow only emits on a changed value, so setting it to the same number twice
     * does not retrigger.
     */
    public final MutableStateFlow refreshTrigger;

    public SubscriptionViewModel(SubscriptionRepository subscriptionRepository) {
        this.subscriptionRepository = subscriptionRepository;
        this.refreshTrigger = MutableStateFlows.create(0);
    }

    public final void loadData() {
        // Runs in the view model scope, so the work is cancelled when the view model is cleared.
        CoroutineBuilders.launch(Intrinsics.getViewModelScope(this), null, 0, new StateCounterSyncer(this, null), 3);
    }
}
