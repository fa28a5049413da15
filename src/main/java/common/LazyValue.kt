package common

/** The thread-safety modes of a lazily built value, as the premium screen names them. */
enum class LazyMode(val mode: LazyThreadSafetyMode) {
    /**
     * SYNCHRONIZED builds the value once even under concurrent first reads. NONE takes no lock and
     * suits a single thread only.
     */
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    NONE(LazyThreadSafetyMode.NONE),
}

/** A value built on first read (kotlin.Lazy). */
class LazyValue<T>(lazy: Lazy<T>) : Lazy<T> by lazy
