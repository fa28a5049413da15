// Stands for Firebase Analytics (com.google.firebase:firebase-analytics, not on Maven Central, and
// its collection server can't be reached here): events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // This stub only writes events to the debug log; Firebase Analytics queues them for
        // upload.
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
