package di

import org.koin.dsl.module
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.listingOfferViewModelDefinition
import app.listing.ListingViewModel
import app.profile.ProfileNotificationViewModel
import z2.ConsignmentItemDetailsViewModel
import viewmodels.PriceChangeRequestViewModel
import withdraw.ui.WithDrawViewModel

/**
 * The screens' view models (by viewModel(), activityViewModel()), FaqViewModel among them.
 */
object FaqModuleHolder {
    val module = module {
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
        // My listings, listing details, offers, price change and withdrawal.
        viewModel { ProfileNotificationViewModel(get(), get()) }
        viewModel { ListingViewModel(it.get(), get(), get(), get()) }
        viewModel { ConsignmentItemDetailsViewModel(it.get(), get(), get(), get(), get(), get(), get()) }
        viewModel(definition = listingOfferViewModelDefinition)
        viewModel { PriceChangeRequestViewModel(it.getOrNull(), get(), get()) }
        viewModel { WithDrawViewModel(get(), get()) }
    }
}
