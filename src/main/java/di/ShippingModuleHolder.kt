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
import org.koin.dsl.module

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
        factory(definition = SetPreferredCurrencyUseCaseFactory)
        factory(definition = PlaceOrderFactory)
        factory { ConvertCurrency(get()) }
        factory { CreateOrderUseCase(get()) }
        factory { CartAdjuster() }
        factory { SelectCountryUseCase(get()) }
        factoryAs<ReceiptLoader>(CategoryFactoryDefinition)
    }
}
