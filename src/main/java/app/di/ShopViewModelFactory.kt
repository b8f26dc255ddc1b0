/*
 * Assembles ShopViewModel from seven scope-resolved dependencies passed positionally, so this
 * list's order must match the constructor's. Several of them, such as GetHomeUseCase,
 * GetUserStoreCountry and RevokeTokenUseCase, are built by the sibling factories in this package,
 * which must therefore be resolvable first.
 */
package app.di

import account.GetUserDetailsUseCase
import b2.GetUserStoreCountry
import b2.RevokeTokenUseCase
import b2.SetPreferredCurrencyUseCase
import O2.ShopViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import service.HomeFeedLoader
import app.usecase.GetHomeUseCase
import app.usecase.GetUserSessionUseCase

val ShopViewModelFactory: Scope.(ParametersHolder) -> ShopViewModel = {
        parameterSet: ParametersHolder ->
    ShopViewModel(
            get<GetHomeUseCase>(),
            get<HomeFeedLoader>(),
            get<GetUserStoreCountry>(),
            get<GetUserDetailsUseCase>(),
            get<SetPreferredCurrencyUseCase>(),
            get<RevokeTokenUseCase>(),
            get<GetUserSessionUseCase>()
        )
}
