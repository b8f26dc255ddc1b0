package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * A fragment with a view observes through its view's lifecycle, so a recreated view does not add
 * a second observer; anything else observes through its own lifecycle.
 */
private fun LifecycleOwner.observingOwner(): LifecycleOwner =
    if (this is Fragment && view != null) viewLifecycleOwner else this

fun <T> LifecycleOwner.observe(data: LiveData<T>, block: (T) -> Unit) =
    data.observe(observingOwner()) { block(it) }

fun <T> LifecycleOwner.collect(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.collectFlow(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.collectLatestFlow(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.collectOnState(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.collectWithLifecycle(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.flowOn(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.observeLiveData(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

fun <T> LifecycleOwner.bind(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

object FlowCollectors {
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, observer: (T) -> Any?) =
        owner.observe(data) { observer(it) }

    fun <T> collect(owner: LifecycleOwner, data: LiveData<T>, block: (T) -> Any?) = observe(owner, data, block)

    fun <T> collectWithLifecycle(owner: LifecycleOwner, data: LiveData<T>, block: (T) -> Any?) =
        observe(owner, data, block)

    fun <T> collectOnViewLifecycle(fragment: Fragment, data: LiveData<T>, block: (T) -> Any?) =
        data.observe(fragment.viewLifecycleOwner) { block(it) }
}
