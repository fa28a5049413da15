package base

import state.ErrorState

/** A failed step that the screen offers to retry (the crop screen shows only these). */
open class RecoverableError(cause: Throwable? = null) : ErrorState(cause)
