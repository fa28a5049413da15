package events;

/** A one-shot event from a view model, delivered once through its channel. */
public abstract class UiEvent {
}
