package premium

/** The user's tier; PremiumPlanStateHandler reads the ordinal: 0 shows the plans, 1 the purchased view. */
enum class PremiumPlan {
    STANDARD,
    PRO,
}
