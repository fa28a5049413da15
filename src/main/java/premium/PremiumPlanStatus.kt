package premium

/** Screen statuses of the premium plans screen, handled by ordinal in PremiumPlanEventHandler. */
enum class PremiumPlanStatus {
    /**
     * The handler acts by ordinal, so reordering entries changes what each status does.
     */
    ShowLoading,
    HideLoading,
    Processing,
    Failed,
    UnknownError,
}
