package di

import app.di.CartItemPriceUseCaseFactory
import app.di.CompositeFactoryDefinition
import app.di.GetOfferByStatusUseCaseFactory
import app.di.SearchFactoryDefinition
import app.di.WishlistFactoryDefinition
import app.di.getOfferByIdUseCaseFactory
import app.purchase2.ConvertCurrencyUseCase
import app.purchase2.ItemPriceUseCase
import app.usecase.GetItemByIdAndCurrencyUseCase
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
import org.koin.dsl.module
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

/**
 * The use cases that view models take (shipping rates and prices among them), each built anew.
 */
object ShippingModuleHolder {
    val module = module {
        factory(definition = CartItemPriceUseCaseFactory)
        factoryAs<ConvertCurrencyUseCase>(CompositeFactoryDefinition)
        factory(definition = GetOfferByStatusUseCaseFactory)
        factory(definition = getOfferByIdUseCaseFactory)
        factoryAs<GetItemByIdAndCurrencyUseCase>(SearchFactoryDefinition)
        factoryAs<ItemPriceUseCase>(WishlistFactoryDefinition)
        factoryAs<RefreshCartUseCase>(CartFactoryDefinition)
        factory(definition = PlaceOrderFactory)
        factory { ConvertCurrency(get()) }
        factory { CreateOrderUseCase(get()) }
        factory { CartAdjuster() }
        factory { SelectCountryUseCase(get()) }
        factoryAs<ReceiptLoader>(CategoryFactoryDefinition)
        factory { FetchByKey(get()) }
        factory { UpdateDeliveryInfoUseCase(get()) }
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
    }
}
