package tracker;

/**
 * Analytics of one home screen.
 */
public interface Tracker {
}
