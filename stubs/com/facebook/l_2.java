// Stands for the Facebook SDK's entry point (FacebookSdk): c() is its executor for background tasks.
package com.facebook;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class l_2 {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private l_2() {
    }

    public static Executor c() {
        return EXECUTOR;
    }
}
