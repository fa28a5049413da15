package ixvelio.app.magiccut.util

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import storage.Prefs

/**
 * The pro check: true while a lifetime purchase is owned or the subscription's paid period has not
 * ended (both kept in the preferences by SubscriptionRepository).
 */
open class ProStatusChecker(completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val prefs = Prefs.get()
        // Either source is enough. A missing expiry reads as 0, which is always in the past.
        return prefs.getBoolean("IS_LIFETIME", false) ||
            prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0L) > System.currentTimeMillis()
    }

    companion object {
        /** Runs a check on the calling thread, blocking it until the check answers. */
        @JvmStatic
        fun runBlocking(check: ProStatusChecker): Boolean = kotlinx.coroutines.runBlocking { check(this) }
    }
}
