package text;

/** Shared string building steps of the generated code. */
public final class StringJoins {

    private StringJoins() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder, so the builder still holds both parts after the call.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
