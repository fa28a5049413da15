package hashing;

/** Shared steps of the generated hashCode methods: adds a field's hash, then multiplies. */
public final class HashCodes {

    private HashCodes() {
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashString(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
