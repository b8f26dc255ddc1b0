package di

import app.presentation.widgets.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.auth.LoginFormViewModel
import app.createaccount.CreateAccountDoneViewModel
import app.di.CreateAccountViewModelFactory
import app.di.ForgotPasswordViewModelFactory
import app.di.LoginViewModelFactory
import app.di.ProfileViewModelDefinition
import app.di.SendEmailSuccessViewModelFactory
import app.di.SessionViewModelDefinition
import app.di.WelcomeViewModelFactory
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
        // Welcome, sign-in, create account, forgot and reset password.
        viewModel(definition = WelcomeViewModelFactory)
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = CreateAccountViewModelFactory)
        viewModelAs<CreateAccountDoneViewModel>(ProfileViewModelDefinition)
        viewModel(definition = ForgotPasswordViewModelFactory)
        viewModel(definition = SendEmailSuccessViewModelFactory)
        viewModelAs<LoginFormViewModel>(SessionViewModelDefinition)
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
