package app.base

import androidx.lifecycle.Observer as C_2

class SingleEventObserver<T>(
    val owner: SingleLiveEvent<T>,
    val observer: C_2<in T>
): C_2<T> {

    override fun onChanged(t: T) {
        with(owner) {
            // Only the first wrapper to clear pending delivers; others skip this value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

}
