package events;

/** The state a BaseViewModel publishes to its fragment; INITIAL until a subclass sets another. */
public class UiState {
    /**
     * One shared instance; with no equals override, comparisons are by identity.
     */
    public static final UiState INITIAL = new UiState();
}
