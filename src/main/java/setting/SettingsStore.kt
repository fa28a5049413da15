package setting

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The settings the app keeps: the plan the user owns. */
data class Settings(val isPro: Boolean, val planName: String?, val isLifetime: Boolean)

/** The settings as kept in the app's preferences, read again on every change. */
class SettingsStore private constructor(private val prefs: SharedPreferences) {
    fun flow(): Flow<Settings> = callbackFlow {
        // SharedPreferences holds listeners weakly, so this local stays reachable through
        // awaitClose until the flow closes.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        // The current settings go out first, so a collector has a value before any change happens.
        trySend(read())
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun read(): Settings {
        val isLifetime = prefs.getBoolean("IS_LIFETIME", false)
        // Pro when lifetime, or when the stored expiry in milliseconds is still in the future; a
        // missing expiry reads as 0, which counts as expired.
        val isPro = isLifetime || prefs.getLong("SUBSCRIPTION_EXPIRED_AT", 0L) > System.currentTimeMillis()
        return Settings(isPro, prefs.getString("SUBSCRIPTION_TYPE", null), isLifetime)
    }

    companion object {
        /**
         * The same preferences file that Prefs.get() opens.
         */
        fun of(context: Context) = SettingsStore(context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE))
    }
}

/** The store's settings, each change once. */
class SettingsFlow(private val upstream: Flow<Settings>) : Flow<Settings> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Settings>) {
        var last: Settings? = null
        // Drops any value equal to the last one emitted, for example after a change to an
        // unrelated key that reads back the same settings.
        upstream.collect { if (it != last) { last = it; collector.emit(it) } }
    }
}
