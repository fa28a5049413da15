// Stands for the analytics SDK's entry point under its minified name: a() gives it, its a is the
// event client and b logs an event; handed on to the app's analytics stand-in (analytics.Analytics).
package pb;

import android.os.Bundle;

import analytics.Analytics;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public final Client a = new Client();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public static final class Client {
        public void b(String origin, String name, Bundle params, boolean fromApp) {
            Analytics.getInstance().tracker.logEvent(origin, name, params, fromApp);
        }
    }
}
