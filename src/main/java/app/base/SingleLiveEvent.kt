package app.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData as B_2
import androidx.lifecycle.Observer as C_2
import androidx.lifecycle.LifecycleOwner as u_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: B_2<T>() {

    internal val pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Every observer is wrapped. With several, they share one flag, so only one receives each
     * value.
     */
    override fun observe(owner: u_2, observer: C_2<in T>) {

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
        // Set before dispatch so a wrapper sees the value as pending.
        pending.set(true)
        super.setValue(t)
    }

}
