// Stands for the Facebook SDK's background task (kind 21: a result code and its items), run on the
// SDK's executor (com.facebook.l_2); the SDK is not rebuilt here, so the task only logs what it got.
package androidx.appcompat.app;

import android.util.Log;

public final class q0_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public q0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Log.d("FacebookSdk", "task " + kind + ": " + first + " " + second);
    }
}
