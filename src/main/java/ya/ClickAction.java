package ya;

/** An action a view runs when it is tapped. */
public interface ClickAction {
    /**
     * Takes no arguments and returns nothing, so the tapped view is not passed in.
     */
    void run();
}
