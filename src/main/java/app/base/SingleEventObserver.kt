/*
 * Passes a change to the wrapped observer only if it atomically clears the owner's pending flag.
 */
package app.base

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
    val owner: SingleLiveEvent<T>,
    val observer: Observer<in T>
): Observer<T> {

    override fun onChanged(t: T) {
        with(owner) {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

}
