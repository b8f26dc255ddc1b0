/*
 * A two-argument invocable property that can also be invalidated.
 */
package app.reflect

import kotlin.Function2
import kotlin.reflect.KProperty

interface MutableBinding<D, E, V> :
    KProperty<V>,
    Function2<D, E, V> {
    fun invalidate()
}
