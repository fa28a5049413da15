// The analytics stand-in (see Analytics) under the name the plan prompt logs through.
package analytics;

public final class AnalyticsProvider {
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
    public final Analytics.Tracker client = Analytics.getInstance().tracker;

    public static AnalyticsProvider get() {
        return INSTANCE;
    }
}
