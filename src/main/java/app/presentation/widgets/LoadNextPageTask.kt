/*
 * Runs one next-page load on the given view model's paginator, from inside a coroutine.
 */
package app.presentation.widgets

class LoadNextPageTask(private val viewModel: SearchResultViewModel) {

    suspend fun run() {
        viewModel.paginator.loadNextPage()
    }
}
