package cutout

import state.ErrorState

/** The cut-out service could not be reached or gave no mask. */
class CutoutError(cause: Throwable) : ErrorState(cause)
