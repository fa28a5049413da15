// Stands for the kotlinx-coroutines internals that ResumeCancelHandler names (CancelHandler,
// CancellableContinuation, DispatchedContinuation, REUSABLE_CLAIMED), which the served library keeps
// internal: a cancelled continuation is resumed through its delegate with the cancellation cause.
package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Marks a reusable continuation that a dispatcher has claimed. */
@JvmField
val REUSABLE_CLAIMED = Any()

/** What runs when the job it is installed on is cancelled. */
abstract class CancelHandler : (Throwable?) -> Unit {
    lateinit var job: Job

    abstract fun cancel(reason: Throwable?)
}

class AtomicRef(initial: Any?) : AtomicReference<Any?>(initial) {
    var value: Any?
        get() = get()
        set(value) = set(value)
}

/** A continuation handed to a dispatcher; state holds REUSABLE_CLAIMED or a cause while it is claimed. */
class DispatchedContinuation<T>(continuation: Continuation<T>) : Continuation<T> by continuation {
    @JvmField
    val state = AtomicRef(null)
}

private val RESUMED = Any()

class CancellableContinuation<T>(@JvmField val delegate: Continuation<T>) {
    /** The kept cause, then RESUMED once the delegate has been resumed. */
    private val cause = AtomicReference<Any?>(null)

    val isDispatched: Boolean
        get() = delegate is DispatchedContinuation<*>

    @OptIn(InternalCoroutinesApi::class)
    fun cancellationCause(job: Job): Throwable = job.getCancellationException()

    /** Keeps the cause; the first one kept wins. */
    fun resumeWithCause(cause: Throwable) {
        this.cause.compareAndSet(null, cause)
    }

    /** Resumes the delegate with the kept cause; after it, nothing more resumes it. */
    fun tryResumeFinal(): Boolean {
        val kept = cause.getAndSet(RESUMED) as? Throwable ?: return false
        delegate.resumeWith(Result.failure(kept))
        return true
    }
}
