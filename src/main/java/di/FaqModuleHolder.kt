/*
 * Registers one Koin viewModel definition per screen model. Koin builds each model for the
 * requesting fragment or activity and keeps it in that owner's ViewModelStore. Each get() inside a
 * definition is resolved by the constructor parameter's type from all loaded modules when the
 * model is first built, so a missing dependency fails only then. Definitions that take arguments
 * read them from the parameters the screen passes at the call site, either by destructuring or by
 * index. The search result model turns a null third argument into an empty string before building.
 */
package di

import app.presentation.widgets.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di.ViewModelPublishItem
import app.publish.PublishItemDetailsViewModel
import appointment.view.ViewAppointmentDetailsViewModel
import appointment.view.ViewAppointmentViewModel
import app.cart.ui.CheckoutViewModel
import app.di.ReviewViewModelDefinition
import app.di.StoreViewModelDefinition
import delivery.method.ui.DeliveryMethodViewModel
import app.consign.ui.ConsignViewModel
import app.consign.ui.SubmitConsignmentUseCase
import app.consign.ui.SubmitConsignmentViewModel
import app.consignment.ui.AddItemViewModel
import collectionmethod.CollectionMethodViewModel
import app.di.ConsignmentRatesViewModelFactory
import consignment.terms.ConsignmentTermsViewModel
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
import payment.PaymentMethodViewModel
import viewmodel.ResultViewModel
import app.di.CartViewModelFactory
import app.di.ShopViewModelFactory
import app.di.SplashViewModelFactory
import app.di.ChatViewModelDefinition
import app.di.ProfileViewModelFactory
import app.di.editAccountViewModelDefinition
import app.faq.FAQViewModel
import app.listing.SoleItemViewModel
import app.offers.list.OfferListViewModel
import app.purchase.PurchaseListViewModel
import app.purchase.ReceiptViewModel
import app.settings.SettingsViewModel
import com.tortalin.firstluxury.domain.model.OfferStatus
import com.tortalin.firstluxury.domain.model.OrderStatus
import app.di.filtersViewModelDefinition
import app.presentation.widgets.SearchResultViewModel
import app.watchlist.ui.WatchListViewModel
import selector.CurrencyViewModel
import selector.SelectCountryViewModel
import selector.StoreCountryViewModel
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
        // Welcome, sign-in, create account, forgot and reset password.
        viewModel(definition = WelcomeViewModelFactory)
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = CreateAccountViewModelFactory)
        // viewModelAs casts a definition typed to return Any. The cast is unchecked, so if the
        // definition builds some other class, the error shows only when this view model is
        // requested.
        viewModelAs<CreateAccountDoneViewModel>(ProfileViewModelDefinition)
        viewModel(definition = ForgotPasswordViewModelFactory)
        viewModel(definition = SendEmailSuccessViewModelFactory)
        viewModelAs<LoginFormViewModel>(SessionViewModelDefinition)
        viewModel { app.cart.CartViewModel(get(), get(), get(), get(), get(), get()) }
        // Destructuring reads the first two parameters by position, so a caller must pass the
        // selected IDs and then the currency in that order, e.g. parametersOf(listOf(3L, 7L),
        // "EUR"). A missing or wrongly typed argument fails when the model is created.
        viewModel { (selectedItemIds: List<Long>, currency: String) ->
            CheckoutViewModel(selectedItemIds, currency, get(), get(), get(), get(), get())
        }
        viewModel { PaymentMethodViewModel(get()) }
        viewModelAs<ResultViewModel>(ReviewViewModelDefinition)
        viewModelAs<DeliveryMethodViewModel>(StoreViewModelDefinition)
        viewModel { AddItemViewModel(get(), get(), get(), get(), get()) }
        viewModel { ConsignViewModel(get(), get()) }
        viewModel { SubmitConsignmentViewModel(get<SubmitConsignmentUseCase>(), get()) }
        viewModel { CollectionMethodViewModel(get(), get(), get(), get(), get()) }
        viewModel(definition = ConsignmentRatesViewModelFactory)
        viewModel { ConsignmentTermsViewModel(get()) }
        viewModel(definition = SplashViewModelFactory)
        viewModel(definition = CartViewModelFactory)
        viewModel(definition = ShopViewModelFactory)
        // The me tab: profile and its badges, sold items, offers, purchases, receipt, settings, FAQ.
        viewModel(definition = ProfileViewModelFactory)
        viewModel { SoleItemViewModel(get()) }
        // Under one owner the model is created once. A later request with a different status list
        // gets the instance built from the first list unless a key separates them.
        viewModel { (status: List<OfferStatus>) -> OfferListViewModel(status, get()) }
        viewModel { (status: List<OrderStatus>) -> PurchaseListViewModel(status, get()) }
        viewModelAs<ReceiptViewModel>(ChatViewModelDefinition)
        viewModel(definition = editAccountViewModelDefinition)
        viewModel { SettingsViewModel(get(), get(), get(), get()) }
        // path comes from the caller, so one FAQ model class serves whatever path the screen
        // passes.
        viewModel { (path: String) -> FAQViewModel(path, get()) }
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
        // Item details, make an offer, viewing appointments, shipping rates.
        viewModel { params ->
            PublishItemDetailsViewModel(params.get(0), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel(definition = ViewModelPublishItem)
        // params.get(0) takes the first caller parameter, so these models, and the item details
        // and listing models, each need one passed or creation fails.
        viewModel { params -> ViewAppointmentViewModel(params.get(0), get()) }
        viewModel { params -> ViewAppointmentDetailsViewModel(params.get(0), get()) }
        // Written with its package because selector.CurrencyViewModel is imported under the same
        // simple name. It takes four positional parameters, in order.
        viewModel { params ->
            app.shipping.CurrencyViewModel(params.get(0), params.get(1), params.get(2), params.get(3), get())
        }
        // My listings, listing details, offers, price change and withdrawal.
        viewModel { ProfileNotificationViewModel(get(), get()) }
        viewModel { ListingViewModel(it.get(), get(), get(), get()) }
        viewModel { ConsignmentItemDetailsViewModel(it.get(), get(), get(), get(), get(), get(), get()) }
        viewModel(definition = listingOfferViewModelDefinition)
        // getOrNull lets this screen open without a parameter; the model then receives null.
        viewModel { PriceChangeRequestViewModel(it.getOrNull(), get(), get()) }
        viewModel { WithDrawViewModel(get(), get()) }
    }
}
