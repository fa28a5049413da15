// Stands for the analytics SDK's event client (Firebase Analytics); events are only logged locally.
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    public final Tracker tracker = new Tracker();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics instance() {
        return INSTANCE;
    }

    public static final class Tracker {
        public void logEvent(String origin, String name, Bundle params, boolean fromApp) {
            Log.d("Analytics", name + " " + params);
        }
    }
}
