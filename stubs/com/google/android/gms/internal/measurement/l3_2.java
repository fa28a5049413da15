// Stands for the library's shared error helper: b(message) throws an IllegalStateException.
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    private l3_2() {
    }

    public static IllegalStateException b(String message) {
        throw new IllegalStateException(message);
    }
}
