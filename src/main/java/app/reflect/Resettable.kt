/*
 * A property that is invocable with one argument and also offers reset.
 */
package app.reflect

import kotlin.Function1
import kotlin.reflect.KProperty

interface Resettable<T, V> :
    KProperty<Any?>,
    Function1<Any?, Any?> {
    fun reset()
}
