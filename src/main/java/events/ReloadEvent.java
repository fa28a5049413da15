package events;

/**
 * Carries no data; its type alone is the signal.
 */
public final class ReloadEvent extends UiEvent {
}
