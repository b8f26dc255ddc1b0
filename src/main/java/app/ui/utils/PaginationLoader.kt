/*
 * Fills a LiveData with a growing list by asking the loader for pages with 100 as the second
 * argument, appending each non-empty page. The value is set directly, so calls must run on the
 * main thread.
 */
package app.ui.utils

import androidx.lifecycle.MutableLiveData
import com.tortalin.android.core.domain.base.entity.Result

class PaginationLoader<T>(
    private val result: MutableLiveData<Result<List<T>>>,
    private val loader: suspend (Int, Int) -> Result<List<T>>
) {

    private var endReached: Boolean = false
    private var page: Int = 1
    var enabled: Boolean = true

    suspend fun loadFirstPage() {
        if (enabled) {
            endReached = false
            page = 1
            // Clearing to an empty Success drops the old list, so the new first page starts from
            // an empty list.
            result.value = Result.Success(null)
            loadPage(1)
        }
    }

    suspend fun loadNextPage() {
        if (enabled && !endReached) {
            loadPage(page + 1)
        }
    }

    private suspend fun loadPage(page: Int) {
        // already loading
        if (result.value is Result.Loading) return

        result.value = Result.Loading(result.value?.data)
        loader.invoke(page, 100).also {
            if (it is Result.Failure) {
                result.value = it
            } else {
                // The page counter moves only on success, so after a Failure the next loadNextPage
                // asks for the same page again.
                this.page = page
                result.value = Result.Success((result.value?.data?.toMutableList() ?: ArrayList()).also { list ->
                    // an empty page marks the end of the results
                    if (it.data.isNullOrEmpty()) {
                        endReached = true
                    } else {
                        list.addAll(it.data!!)
                    }
                })
            }
        }
    }
}
