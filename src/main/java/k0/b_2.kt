package k0

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import h0.f_2

class b_2(
    val c: Any?,
    val d: Any?,
    val e: PersistentHashMap<Any?, Any?>,
) : AbstractSet<Any?>(), f_2<Any?> {
    override fun contains(element: Any?): Boolean {
        // Membership and size come straight from the map's keys.
        return e.containsKey(element)
    }

    override val size: Int
        get() = e.size

    override fun iterator(): Iterator<Any?> {
        // Iteration starts at c and walks through e.
        return c_2(c, e)
    }

    companion object {
        /**
         * Shared empty instance built on the empty map.
         */
        val f = b_2(
            c = a8.c_2.h,
            d = a8.c_2.h,
            e = PersistentHashMap.e as PersistentHashMap<Any?, Any?>,
        )
    }
}
