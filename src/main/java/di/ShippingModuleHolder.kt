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
import Z1.GetActiveStoreBoundSessionUseCase
import app.di.GetHomeUseCaseFactory
import app.di.GetUserDetailsUseCaseFactory
import app.di.GetUserStoreCountryFactory
import app.di.RepositoryFactoryDefinition
import app.di.RevokeTokenUseCaseFactory
import app.di.SetPreferredCurrencyUseCaseFactory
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
    }
}
