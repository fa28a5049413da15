package kh

object UrlUtils {
    @JvmStatic
    fun isUrl(path: String): Boolean =
        path.startsWith("http://", ignoreCase = true) || path.startsWith("https://", ignoreCase = true)
}
