package app.reflect

import functions.BinaryAction

/**
 * invalidate() is the only member added to both supertypes.
 */
interface MutableBinding<D, E, V> :
    PropertyDescriptor<V>,
    BinaryAction<D, E, V> {
    fun invalidate()
}
