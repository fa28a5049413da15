package state

/** A state of a screen that its host or its views render. */
open class UiState
