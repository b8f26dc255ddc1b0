/*
 * Adapts a plain function into a LiveData Observer; two wrappers around the same function compare
 * equal and share a hash code.
 */
package app.consignment.rates

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(val function: Function1<T, Unit>) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
