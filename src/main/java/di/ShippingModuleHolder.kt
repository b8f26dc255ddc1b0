/*
 * Registers use cases and a few repositories in Koin as factories, so each view model or use case
 * that asks gets its own instance and does not share any state one keeps. Their dependencies are
 * resolved by type through get() at creation, mostly from the repositories registered as singles
 * in MediaModuleHolder. View models in FaqModuleHolder receive these use cases the same way.
 * Entries written with a definition object either pass it straight to factory or, where it is
 * typed to return Any, go through factoryAs to be registered under the class named.
 */
package di

import app.di.CartItemPriceUseCaseFactory
import app.di.CompositeFactoryDefinition
import app.di.GetOfferByStatusUseCaseFactory
import app.di.SearchFactoryDefinition
import app.di.WishlistFactoryDefinition
import app.di.getOfferByIdUseCaseFactory
import app.purchase2.ConvertCurrencyUseCase
import app.purchase2.ItemPriceUseCase
import app.presentation.widgets.SearchViewModel
import app.usecase.GetItemByIdAndCurrencyUseCase
import app.usecase.GetCategoryFieldOptions
import app.usecase.GetCityOptionsUseCase
import app.usecase.MakeOfferUseCase
import app.usecase.ResolveInventoryItem
import app.usecase.SubmitViewAppointment
import app.di.CartFactoryDefinition
import app.di.CategoryFactoryDefinition
import app.di.PlaceOrderFactory
import app.di.SetPreferredCurrencyUseCaseFactory
import app.purchase2.CreateOrderUseCase
import app.purchase2.RefreshCartUseCase
import app.purchase2.SelectCountryUseCase
import app.receipt.ReceiptLoader
import app.usecase.CartAdjuster
import app.usecase.ConvertCurrency
import app.usecase.FetchByKey
import app.purchase2.UpdateDeliveryInfoUseCase
import app.di.AddItemSummaryRunnerFactory
import app.consign.ui.SubmitConsignmentUseCase
import app.usecase.GetCountryStores
import app.usecase.GetStoresUseCase
import app.usecase.LoadCart
import org.koin.dsl.module
import app.di.LoginUseCaseFactory
import app.di.ResetPasswordUseCaseFactory
import app.di.UserFactoryDefinition
import app.usecase.GetDefaultCountryUseCase
import b2.AuthRepository
import b2.RegisterSocialUseCase
import b2.RequestPasswordResetUseCase
import b2.VerifyTokenUseCase
import app.di.getItemPriceUseCaseFactory
import app.domain.search.SearchItemsUseCase
import app.usecase.GetCountryListUseCase
import app.usecase.GetFiltersUseCase
import app.usecase.GetWatchListUseCase
import app.usecase.LoadDefaults
import app.usecase.LoadPaymentMethods
import app.usecase.SetFiltersUseCase
import b2.GetStoreCountriesUseCase
import b2.UserCurrencyUseCase
import Z1.GetActiveStoreBoundSessionUseCase
import app.di.GetHomeUseCaseFactory
import app.di.GetUserDetailsUseCaseFactory
import app.di.GetUserStoreCountryFactory
import app.di.RepositoryFactoryDefinition
import app.di.RevokeTokenUseCaseFactory
import app.usecase.BrandUseCase
import app.usecase.CreateAddress
import app.usecase.GetUserSessionUseCase
import b2.GenerateUuidUseCase
import b2.IsLoggedInUseCase
import b2.LoadCountriesUseCase
import account.GetUserUseCase
import app.di.LoadCartSummaryFactory
import app.di.OrderCoordinatorFactory
import app.di.PairedDependencyFactory
import app.di.updateProfileUseCaseFactory
import app.usecase.GetFaqUseCase
import app.usecase.GetMyViewAppointmentItemsUseCase
import app.usecase.SignOutUseCase
import b2.LogoutUseCase
import app.di.AccountFactoryDefinition
import app.di.ConsignmentUseCaseFactory
import app.di.ItemFactoryDefinition
import app.di.TokenFactoryDefinition
import app.domain.usecase.SoleItemRepository
import app.usecase.AnswerSuggestedPrice
import app.usecase.GetAppointmentByIdUseCase
import app.usecase.GetNotificationGroupsUseCase
import app.usecase.MarkNotificationGroupReadUseCase
import app.usecase.UpdateOfferStatus
import V1.HistoryRepository
import X1.ItemRepository
import app.di.SingleDependencyFactory
import app.usecase.RequestPriceChange
import app.usecase.SubmitDeliveryRequest

/**
 * The use cases that view models take (shipping rates and prices among them), each built anew.
 */
object ShippingModuleHolder {
    /**
     * Order inside this block does not matter. A dependency is looked up only when an instance is
     * built, so it may be declared later here or in another module, and a missing one fails at
     * that moment rather than at start-up.
     */
    val module = module {
        // Sign-in, create account, forgot and reset password.
        factory(definition = LoginUseCaseFactory)
        factory { RegisterSocialUseCase(get()) }
        // factoryAs casts without checking, so UserFactoryDefinition has to build a
        // VerifyTokenUseCase; a different class would fail only where the result is used.
        factoryAs<VerifyTokenUseCase>(UserFactoryDefinition)
        // A repository kept as a factory here, unlike the singles in MediaModuleHolder, so each
        // use case taking it gets a separate instance.
        factory { AuthRepository(get()) }
        factory { GetDefaultCountryUseCase(get(), get()) }
        factory { RequestPasswordResetUseCase(get()) }
        factory(definition = ResetPasswordUseCaseFactory)
        factory(definition = CartItemPriceUseCaseFactory)
        // CompositeFactoryDefinition supplies ConvertCurrencyUseCase. The ConvertCurrency entry
        // below is a different type, so a request for either never gets the other.
        factoryAs<ConvertCurrencyUseCase>(CompositeFactoryDefinition)
        factory(definition = GetOfferByStatusUseCaseFactory)
        factory(definition = getOfferByIdUseCaseFactory)
        factoryAs<GetItemByIdAndCurrencyUseCase>(SearchFactoryDefinition)
        factoryAs<ItemPriceUseCase>(WishlistFactoryDefinition)
        factoryAs<RefreshCartUseCase>(CartFactoryDefinition)
        factory(definition = PlaceOrderFactory)
        factory { ConvertCurrency(get()) }
        factory { CreateOrderUseCase(get()) }
        // The one entry with no dependencies: a plain constructor call per injection.
        factory { CartAdjuster() }
        factory { SelectCountryUseCase(get()) }
        factoryAs<ReceiptLoader>(CategoryFactoryDefinition)
        factory { FetchByKey(get()) }
        factory { UpdateDeliveryInfoUseCase(get()) }
        factory { GetCountryStores(get()) }
        factory(definition = AddItemSummaryRunnerFactory)
        // FaqModuleHolder requests this by its exact type in the SubmitConsignmentViewModel
        // definition.
        factory { SubmitConsignmentUseCase(get()) }
        // The start-up chain, the main screen and the shop tab.
        factory { BrandUseCase(get()) }
        factory { IsLoggedInUseCase(get()) }
        factory { GenerateUuidUseCase(get()) }
        factoryAs<LoadCountriesUseCase>(RepositoryFactoryDefinition)
        factory { CreateAddress(get()) }
        factory(definition = GetHomeUseCaseFactory)
        factory { GetActiveStoreBoundSessionUseCase(get()) }
        factory(definition = GetUserStoreCountryFactory)
        factory(definition = GetUserDetailsUseCaseFactory)
        factory(definition = SetPreferredCurrencyUseCaseFactory)
        factory(definition = RevokeTokenUseCaseFactory)
        factory { GetUserSessionUseCase(get()) }
        // The me tab: appointments, purchases, account, log out, delete account, FAQ.
        factory { LogoutUseCase(get()) }
        factoryAs<GetMyViewAppointmentItemsUseCase>(PairedDependencyFactory)
        factory(definition = OrderCoordinatorFactory)
        factory { GetUserUseCase(get()) }
        factory(definition = updateProfileUseCaseFactory)
        factory { SignOutUseCase(get()) }
        factory(definition = LoadCartSummaryFactory)
        factory { GetFaqUseCase(get()) }
        // A use case nested inside SearchViewModel, registered like any other, so each constructor
        // that asks for its type gets a new one.
        factory { SearchViewModel.SuggestionUseCase(get(), get()) }
        // The selectors, search results, filter and watch list.
        factory { GetStoreCountriesUseCase(get()) }
        factory { GetCountryListUseCase(get()) }
        factory { LoadDefaults(get()) }
        factory { SearchItemsUseCase(get()) }
        factory { UserCurrencyUseCase(get(), get()) }
        factory(definition = getItemPriceUseCaseFactory)
        factory { LoadPaymentMethods(get()) }
        factory { GetStoresUseCase(get()) }
        factory { LoadCart(get()) }
        factory { GetCategoryFieldOptions(get()) }
        factory { GetWatchListUseCase(get()) }
        factory { GetFiltersUseCase(get(), get()) }
        factory { SetFiltersUseCase(get(), get()) }
        // Item details, make an offer, viewing appointments, shipping rates.
        factory { ResolveInventoryItem(get(), get()) }
        factory { MakeOfferUseCase(get()) }
        factory { SubmitViewAppointment(get()) }
        factory { GetCityOptionsUseCase(get()) }
        // My listings, listing details, offers, price change and withdrawal.
        factoryAs<GetNotificationGroupsUseCase>(AccountFactoryDefinition)
        factoryAs<MarkNotificationGroupReadUseCase>(ItemFactoryDefinition)
        factory(definition = ConsignmentUseCaseFactory)
        factory { AnswerSuggestedPrice(get()) }
        // Three more repositories registered as factories. Two consumers of the same type each get
        // their own object, so nothing cached in one is visible to the other.
        factory { SoleItemRepository(get()) }
        factory { ItemRepository(get()) }
        factory { HistoryRepository(get()) }
        factoryAs<GetAppointmentByIdUseCase>(TokenFactoryDefinition)
        factory { UpdateOfferStatus(get()) }
        factory { RequestPriceChange(get()) }
        // As with the other factoryAs entries, the registered type comes only from the type
        // argument; the definition object itself is not checked against it.
        factoryAs<SubmitDeliveryRequest>(SingleDependencyFactory)
    }
}
