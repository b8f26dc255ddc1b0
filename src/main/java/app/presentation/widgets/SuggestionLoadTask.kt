/*
 * Calls the view model's suggestionUseCase with no parameters and stores its result in
 * viewModel.suggestions.
 */
package app.presentation.widgets

import androidx.lifecycle.viewModelScope
import app.domain.interactor.UseCase.UseCaseNoParams

class SuggestionLoadTask(private val viewModel: SearchViewModel) {

    suspend fun run() {
        viewModel.suggestions.value = viewModel.suggestionUseCase(viewModel.viewModelScope, UseCaseNoParams())
    }
}
