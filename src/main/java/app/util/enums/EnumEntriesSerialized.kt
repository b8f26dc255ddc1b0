package app.util.enums

import app.util.toEnumEntries
import java.io.Serializable

/**
 * Serialized form of enum entries. Stores only a reference to the enum class and looks up its values on deserialization.
 */
internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type gives the enum class even when entries is empty.
     */
    val enumClass: Class<E> = entries::class.java.componentType!! as Class<E>

    /**
     * Rebuilds the list from the enum's constants at deserialization time.
     */
    private fun readResolve(): Any = enumClass.enumConstants.toEnumEntries()
}
