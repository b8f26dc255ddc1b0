package app.reflect

import kotlin.Function1 as UnaryFunction
import kotlin.reflect.KProperty as PropertyDescriptor

/**
 * reset() is the only member added to both supertypes.
 */
interface Resettable<T, V> :
    PropertyDescriptor<Any?>,
    UnaryFunction<Any?, Any?> {
    fun reset()
}
