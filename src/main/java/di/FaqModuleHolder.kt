package di

import app.di.ViewModelPublishItem
import app.publish.PublishItemDetailsViewModel
import appointment.view.ViewAppointmentDetailsViewModel
import appointment.view.ViewAppointmentViewModel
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
        // Item details, make an offer, viewing appointments, shipping rates (issue 10).
        viewModel { params ->
            PublishItemDetailsViewModel(params.get(0), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel(definition = ViewModelPublishItem)
        viewModel { params -> ViewAppointmentViewModel(params.get(0), get()) }
        viewModel { params -> ViewAppointmentDetailsViewModel(params.get(0), get()) }
        viewModel { params ->
            app.shipping.CurrencyViewModel(params.get(0), params.get(1), params.get(2), params.get(3), get())
        }
    }
}
