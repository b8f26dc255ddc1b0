package di

import app.presentation.widgets.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import selector.CurrencyViewModel

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel { CurrencyViewModel() }
        viewModel { SearchViewModel(get()) }
    }
}
