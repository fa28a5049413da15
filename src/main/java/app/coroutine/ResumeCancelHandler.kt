/*
 * Cancels a suspended continuation; invoke and cancel share one path that takes the cancellation
 * cause and, for a dispatched continuation, settles the delegate's atomic state before maybe
 * resuming with that cause.
 */
package app.coroutine

internal class ResumeCancelHandler(
    @JvmField
    val continuation: CancellableContinuation<*>,
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = cancel(cause)

    override fun cancel(reason: Throwable?) {
        var cause = continuation.cancellationCause(job)
        var isDispatched = false
        if (continuation.isDispatched) {
            val delegate = continuation.delegate as DispatchedContinuation<*>
            // A claimed reusable continuation keeps the cause instead of being cancelled right away.
            retry@ while (true) {
                // A failed compareAndSet means the state changed meanwhile, so the loop reads it
                // again.
                when (val state = delegate.state.value) {
                    REUSABLE_CLAIMED -> {
                        if (delegate.state.compareAndSet(REUSABLE_CLAIMED, cause)) {
                            isDispatched = true
                            break@retry
                        }
                    }
                    is Throwable -> {
                        isDispatched = true
                        break@retry
                    }
                    else -> {
                        // Any other state is cleared to null, so the continuation is resumed with
                        // the cause below.
                        if (delegate.state.compareAndSet(state, null)) {
                            break@retry
                        }
                    }
                }
            }
        }
        if (!isDispatched) {
            continuation.resumeWithCause(cause)
            if (continuation.isDispatched) return
            continuation.tryResumeFinal()
        }
    }
}
