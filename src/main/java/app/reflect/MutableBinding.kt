package app.reflect

import kotlin.Function2 as BinaryAction
import kotlin.reflect.KProperty as PropertyDescriptor

/**
 * invalidate() is the only member added to both supertypes.
 */
interface MutableBinding<D, E, V> :
    PropertyDescriptor<V>,
    BinaryAction<D, E, V> {
    fun invalidate()
}
