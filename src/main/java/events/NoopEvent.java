package events;

/**
 * Carries no data; only its type tells it apart.
 */
public final class NoopEvent extends UiEvent {
}
