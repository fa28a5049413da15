package format;

/** Joins texts, as the plan rows build their labels. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second, String third) {
        // A null argument becomes the text "null", as Java string concatenation does.
        return first + second + third;
    }
}
