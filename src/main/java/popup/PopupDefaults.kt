package popup

object PopupDefaults {
    /** A popup button that only closes the popup. */
    @JvmField
    val DISMISS: () -> Unit = {}
}
