package di

import app.consign.ui.ConsignViewModel
import app.consign.ui.SubmitConsignmentUseCase
import app.consign.ui.SubmitConsignmentViewModel
import app.consignment.ui.AddItemViewModel
import collectionmethod.CollectionMethodViewModel
import app.di.ConsignmentRatesViewModelFactory
import consignment.terms.ConsignmentTermsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel { AddItemViewModel(get(), get(), get(), get(), get()) }
        viewModel { ConsignViewModel(get(), get()) }
        viewModel { SubmitConsignmentViewModel(get<SubmitConsignmentUseCase>(), get()) }
        viewModel { CollectionMethodViewModel(get(), get(), get(), get(), get()) }
        viewModel(definition = ConsignmentRatesViewModelFactory)
        viewModel { ConsignmentTermsViewModel(get()) }
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
    }
}
