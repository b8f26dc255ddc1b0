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
import org.koin.dsl.module
import app.di.LoginUseCaseFactory
import app.di.ResetPasswordUseCaseFactory
import app.di.UserFactoryDefinition
import app.usecase.GetDefaultCountryUseCase
import b2.AuthRepository
import b2.RegisterSocialUseCase
import b2.RequestPasswordResetUseCase
import b2.VerifyTokenUseCase

/**
 * The use cases that view models take (shipping rates and prices among them), each built anew.
 */
object ShippingModuleHolder {
    val module = module {
        // Sign-in, create account, forgot and reset password.
        factory(definition = LoginUseCaseFactory)
        factory { RegisterSocialUseCase(get()) }
        factoryAs<VerifyTokenUseCase>(UserFactoryDefinition)
        factory { AuthRepository(get()) }
        factory { GetDefaultCountryUseCase(get(), get()) }
        factory { RequestPasswordResetUseCase(get()) }
        factory(definition = ResetPasswordUseCaseFactory)
        factory(definition = CartItemPriceUseCaseFactory)
        factoryAs<ConvertCurrencyUseCase>(CompositeFactoryDefinition)
        factory(definition = GetOfferByStatusUseCaseFactory)
        factory(definition = getOfferByIdUseCaseFactory)
        factoryAs<GetItemByIdAndCurrencyUseCase>(SearchFactoryDefinition)
        factoryAs<ItemPriceUseCase>(WishlistFactoryDefinition)
    }
}
