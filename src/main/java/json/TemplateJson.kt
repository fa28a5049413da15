package json

import com.google.gson.Gson

class TemplateJson {
    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * An empty json string gives null, and malformed json throws.
     */
    fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)
}
