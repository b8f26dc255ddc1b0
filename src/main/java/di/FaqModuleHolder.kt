package di

import app.presentation.widgets.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory
import app.di.filtersViewModelDefinition
import app.presentation.widgets.SearchResultViewModel
import app.watchlist.ui.WatchListViewModel
import selector.CurrencyViewModel
import selector.SelectCountryViewModel
import selector.StoreCountryViewModel

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
        viewModel { CurrencyViewModel() }
        viewModel { SearchViewModel(get()) }
        viewModel { StoreCountryViewModel(get()) }
        viewModel { (shipOnly: Boolean) -> SelectCountryViewModel(shipOnly, get(), get()) }
        // The extras hq, g, q and RECOMMENDED_PARAMS, each null when missing.
        viewModel { p ->
            SearchResultViewModel(p.get(0), p.get(1), p.get<String?>(2) ?: "", p.get(3), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel(definition = filtersViewModelDefinition)
        viewModel { WatchListViewModel(get(), get(), get()) }
    }
}
