/*
 * A MutableLiveData that hands each set value to at most one observer, once. setValue raises a
 * shared pending flag, and observe wraps every observer in SingleEventObserver. The first wrapper
 * to see the change clears the flag and passes the value on; later ones, and observers added
 * afterwards, skip it.
 */
package app.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {

    internal val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // With another observer already active, only the first one dispatched gets each value, so
        // a warning is logged.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, SingleEventObserver(
            owner = this@SingleLiveEvent,
            observer = observer
        ))

    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before dispatch so the wrappers find it set when super.setValue
        // notifies them.
        pending.set(true)
        super.setValue(t)
    }

}
