package editor

import state.ErrorState

/** The refined cut-out could not be written. */
class EditorError(cause: Throwable) : ErrorState(cause)
