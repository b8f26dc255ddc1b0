package di

import org.koin.dsl.module
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
    }
}
