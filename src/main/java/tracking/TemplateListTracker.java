package tracking;

/**
 * The single instance is INSTANCE; the private constructor blocks any other instance.
 */
public final class TemplateListTracker {
    public static final TemplateListTracker INSTANCE = new TemplateListTracker();

    private TemplateListTracker() {
    }
}
