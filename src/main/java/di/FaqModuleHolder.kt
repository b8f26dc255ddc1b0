package di

import app.cart.ui.CheckoutViewModel
import app.di.ReviewViewModelDefinition
import app.di.StoreViewModelDefinition
import delivery.method.ui.DeliveryMethodViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import payment.PaymentMethodViewModel
import viewmodel.ResultViewModel
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel { app.cart.CartViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel { (selectedItemIds: List<Long>, currency: String) ->
            CheckoutViewModel(selectedItemIds, currency, get(), get(), get(), get(), get())
        }
        viewModel { PaymentMethodViewModel(get()) }
        viewModelAs<ResultViewModel>(ReviewViewModelDefinition)
        viewModelAs<DeliveryMethodViewModel>(StoreViewModelDefinition)
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
    }
}
