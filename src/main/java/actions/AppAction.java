package actions;

/** An action a screen hands to its view model; BaseViewModel.processAction maps the id to an event. */
public class AppAction {
    /**
     * Fixed at construction; the id alone tells one action from another.
     */
    public final int id;

    public AppAction(int id) {
        this.id = id;
    }
}
