package app.background;

import actions.AppAction;

import androidx.lifecycle.ViewModel;

import channels.Channel;

import core.Unit;

import coroutines.Continuation;

import events.NoopEvent;
import events.ReloadEvent;
import events.RetryEvent;
import events.UiEvent;
import events.UiState;

import flow.EventFlow;
import flow.MutableStateFlow;
import flow.MutableStateFlows;
import flow.ReadonlyStateFlow;

import intrinsics.CoroutineSingletons;

import util.ViewUtils;

public class BaseViewModel extends ViewModel {
    public final MutableStateFlow mutableUiState;
    public final ReadonlyStateFlow uiState;
    public final Channel events;
    public final EventFlow eventFlow;

    public BaseViewModel() {
        MutableStateFlow create = MutableStateFlows.create(UiState.INITIAL);
        this.mutableUiState = create;
        this.uiState = new ReadonlyStateFlow(create);
        // Events go through a channel rather than a state flow so each event is delivered once and
        // not replayed to a new collector.
        Channel createChannel = ViewUtils.createChannel(0, null, 7);
        this.events = createChannel;
        this.eventFlow = new EventFlow(createChannel, false);
    }

    /**
     * Maps action ids to events: 1500 gives ReloadEvent, 1600 gives RetryEvent; 1400 and every
     * other id give NoopEvent.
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
        // send may suspend until a collector receives; the suspended marker is passed up unchanged
        // so the caller suspends too.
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
