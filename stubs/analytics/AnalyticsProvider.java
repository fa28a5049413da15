// Stands for the analytics SDK's entry point under the name the plan prompt reads it by: its client is
// Analytics' tracker.
package analytics;

public final class AnalyticsProvider {
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
    public final Analytics.Tracker client = Analytics.getInstance().tracker;

    public static AnalyticsProvider get() {
        return INSTANCE;
    }
}
