package remote

import com.google.gson.Gson

/** The Gson instance that reads JSON held in remote config. */
object JsonConfig {
    /**
     * One shared instance; Gson is thread-safe, so every caller can reuse it.
     */
    @JvmField
    val gson = Gson()
}
