package templatetracking;

import tracker.Tracker;

public final class TemplateTracker implements Tracker {
    /**
     * The only instance, because the constructor is private.
     */
    public static final TemplateTracker INSTANCE = new TemplateTracker();

    private TemplateTracker() {
    }
}
