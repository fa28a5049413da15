package oc;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Folds a hash code: the values after the first alternate between a multiplier and an addend,
     * e.g. combine(h, 31, 0, 31) is (h * 31 + 0) * 31.
     */
    public static int combine(int hash, int... steps) {
        for (int i = 0; i < steps.length; i++) {
            // Overflow wraps as Java int arithmetic does. With no steps the hash comes back
            // unchanged.
            hash = i % 2 == 0 ? hash * steps[i] : hash + steps[i];
        }
        return hash;
    }
}
