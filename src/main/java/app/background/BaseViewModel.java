/*
 * Holds a UI state flow that starts at UiState.INITIAL and a channel for one-shot events.
 * processAction turns an action id into an event, and sendEvent forwards any event; both use the
 * same channel that eventFlow exposes to collectors.
 */
package app.background;

import actions.AppAction;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import events.NoopEvent;
import events.ReloadEvent;
import events.RetryEvent;
import events.UiEvent;
import events.UiState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class BaseViewModel extends ViewModel {
    public final MutableStateFlow mutableUiState;
    public final StateFlow uiState;
    public final Channel events;
    public final Flow eventFlow;

    public BaseViewModel() {
        MutableStateFlow create = StateFlowKt.MutableStateFlow(UiState.INITIAL);
        this.mutableUiState = create;
        this.uiState = FlowKt.asStateFlow(create);
        // Capacity 0 makes a rendezvous channel: each send suspends until a collector of eventFlow
        // takes the event.
        Channel createChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.events = createChannel;
        // receiveAsFlow hands each event to only one collector, even if several collect at once.
        this.eventFlow = FlowKt.receiveAsFlow(createChannel);
    }

    /**
     * Maps the id to an event: 1500 gives ReloadEvent, 1600 gives RetryEvent, and 1400 or any
     * other id, for example 42, gives NoopEvent. Returns COROUTINE_SUSPENDED while send waits,
     * else Unit.
     */
    public final Object processAction(AppAction appAction, Continuation continuation) {
        Object send;
        int id = appAction.id;
        if (id != 1400) {
            if (id != 1500) {
                if (id != 1600) {
                    send = new NoopEvent();
                } else {
                    send = new RetryEvent();
                }
            } else {
                send = new ReloadEvent();
            }
        } else {
            send = new NoopEvent();
        }
        Object send2 = this.events.send(send, continuation);
        if (send2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return send2;
        }
        return Unit.INSTANCE;
    }

    public final Object sendEvent(UiEvent uiEvent, Continuation continuation) {
        Object send = this.events.send(uiEvent, continuation);
        if (send == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return send;
        }
        return Unit.INSTANCE;
    }
}
