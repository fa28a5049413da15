// Stands for the library's failure helper that composable content calls: fail throws with the value.
package errors

object Failures {
    @JvmStatic
    fun fail(value: Any): Nothing = throw IllegalStateException(value.toString())
}
