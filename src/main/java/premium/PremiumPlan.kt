package premium

/** The user's tier; PremiumFunction (kind 0) reads the ordinal: 0 shows the plans, 1 the purchased view. */
enum class PremiumPlan {
    /**
     * The ordinals are read by number: STANDARD is 0 and PRO is 1. Adding an entry before them
     * shifts both.
     */
    STANDARD,
    PRO,
}
