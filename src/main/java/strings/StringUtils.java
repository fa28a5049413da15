package strings;

/** Joins texts, as the plan rows build their labels. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * A null argument is joined as the text "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
