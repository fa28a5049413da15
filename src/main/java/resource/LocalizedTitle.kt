package resource

import android.content.Context

/**
 * The app string whose resource name is [name], or null when there is no such string.
 */
fun Context.localizedTitle(name: String?): String? {
    if (name.isNullOrBlank()) return null
    // getIdentifier gives 0 when no string resource has that name.
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) null else getString(id)
}
