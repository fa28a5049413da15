package preferences

import android.content.Context
import com.google.gson.Gson
import ixvelio.app.magiccut.MagicCutApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in the app's preferences under key; a Boolean as such, anything else as JSON.
 */
class Preference<T : Any>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    /**
     * The preferences are looked up again on every read and write.
     */
    private val preferences
        get() = MagicCutApplication.context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // An absent key returns default without parsing anything.
        if (!preferences.contains(key)) return default
        // The type comes from default's class, not from what is stored. A Boolean default read
        // over a stored string throws ClassCastException.
        return when (default) {
            is Boolean -> preferences.getBoolean(key, default) as T
            else -> Gson().fromJson(preferences.getString(key, null), default.javaClass)
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        // apply returns before the disk write. Reads in this process see the new value at once.
        editor.apply()
    }
}
