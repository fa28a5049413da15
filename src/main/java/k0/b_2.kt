/*
 * Provides an ordered persistent set whose state is a first element, a last element and a hash map
 * from each element to its links. Lookups and size read the map directly, and iteration starts at
 * the first element and follows the links. Every change rebuilds a PersistentOrderedSet from the
 * same three values and returns that set's result. The suppressions let the code reach the
 * collection classes' internal members.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PROPERTY_TYPE",
)

package k0

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet as f_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator as c_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

class b_2(
    val c: Any?,
    val d: Any?,
    val e: PersistentHashMap<Any?, Any?>,
) : AbstractSet<Any?>(), f_2<Any?> {
    override fun contains(element: Any?): Boolean {
        return e.containsKey(element)
    }

    /**
     * Each element is exactly one map key, so the map's size is the set's size.
     */
    override val size: Int
        get() = e.size

    override fun iterator(): Iterator<Any?> {
        // The cast assumes every map value is a Links record, since the iterator reads each
        // element's successor from it.
        return c_2(c, e as Map<Any?, Links>)
    }

    // The changing operations are the library set's own, over the same first, last and links.
    private val set: PersistentOrderedSet<Any?>
        get() = PersistentOrderedSet(c, d, e as PersistentHashMap<Any?, Links>)

    /**
     * A fresh PersistentOrderedSet is built on every call, so the returned set is that class, not
     * b_2.
     */
    override fun add(element: Any?): f_2<Any?> = set.add(element)

    override fun addAll(elements: Collection<Any?>): f_2<Any?> = set.addAll(elements)

    override fun remove(element: Any?): f_2<Any?> = set.remove(element)

    override fun removeAll(elements: Collection<Any?>): f_2<Any?> = set.removeAll(elements)

    override fun removeAll(predicate: (Any?) -> Boolean): f_2<Any?> = set.removeAll(predicate)

    override fun retainAll(elements: Collection<Any?>): f_2<Any?> = set.retainAll(elements)

    override fun clear(): f_2<Any?> = set.clear()

    override fun builder(): f_2.Builder<Any?> = set.builder()

    companion object {
        // EndOfChain at both ends marks that there is no first or last element, so iterating this
        // empty instance yields nothing.
        val f = b_2(
            c = EndOfChain,
            d = EndOfChain,
            e = PersistentHashMap.emptyOf<Any?, Any?>(),
        )
    }
}
