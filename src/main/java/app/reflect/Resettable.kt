package app.reflect

import functions.UnaryFunction

/**
 * reset() is the only member added to both supertypes.
 */
interface Resettable<T, V> :
    PropertyDescriptor<Any?>,
    UnaryFunction<Any?, Any?> {
    fun reset()
}
