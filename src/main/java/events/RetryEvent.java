package events;

/**
 * Carries no data; observers match on the type.
 */
public final class RetryEvent extends UiEvent {
}
