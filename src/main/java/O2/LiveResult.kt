package O2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Runs [block] once, in the view model's scope from its creation, and holds what it returned. */
fun <T> ViewModel.liveResult(block: suspend () -> T): LiveData<T> =
    MutableLiveData<T>().also { data -> viewModelScope.launch { data.value = block() } }
