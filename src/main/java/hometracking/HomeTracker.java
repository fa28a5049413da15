package hometracking;

import tracker.Tracker;

public final class HomeTracker implements Tracker {
    /**
     * The only instance; the private constructor keeps any other from being made.
     */
    public static final HomeTracker INSTANCE = new HomeTracker();

    private HomeTracker() {
    }
}
