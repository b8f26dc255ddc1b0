/*
 * Exposes an enum's value array as a read-only list and finds an element by its ordinal instead of
 * scanning. When serialized, it is replaced by EnumEntriesSerialized, which keeps only the enum
 * class.
 */
package app.util.enums

import java.io.Serializable

internal class EnumEntriesImpl<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override fun contains(element: T): Boolean {
        // The identity check rejects a constant whose ordinal falls on a different constant in
        // this array, or past its end.
        val target = entries.getOrNull(element.ordinal)
        return target === element
    }

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val size = entries.size

        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        val target = entries.getOrNull(ordinal)
        return if (target === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
