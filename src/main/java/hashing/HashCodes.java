package hashing;

/** Shared steps of the generated hashCode methods: adds a field's hash, then multiplies. */
public final class HashCodes {

    private HashCodes() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        // Int overflow wraps; hash 0, value 5, multiplier 31 gives 155.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashString(String value, int hash, int multiplier) {
        // A null string adds 0.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * Folds a hash through four steps of (hash * multiplier + value), then one last multiplier, as
     * the generated models do for their listener fields.
     */
    public static int combine(int hash, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return ((((hash * m1 + v1) * m2 + v2) * m3 + v3) * m4 + v4) * m5;
    }
}
