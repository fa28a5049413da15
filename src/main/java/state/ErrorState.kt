package state

/** A failed step that the screen can show and retry. */
open class ErrorState(val cause: Throwable? = null) : UiState()
