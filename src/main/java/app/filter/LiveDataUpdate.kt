package app.filter

import androidx.lifecycle.MutableLiveData

/**
 * Sets [data] to [transform] of its current value; a holder without a value is left alone.
 */
fun <T : Any> updateValue(data: MutableLiveData<T>, transform: (T) -> T) {
    data.value?.let { data.value = transform(it) }
}
