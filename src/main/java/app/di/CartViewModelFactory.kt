/*
 * Assembles a CartViewModel from three scope-resolved dependencies passed by position, so their
 * order here must match the constructor's parameter order.
 */
package app.di

import b2.LoadCountriesUseCase
import app.handlers.CartViewModel
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.CreateAddress

val CartViewModelFactory: Scope.(ParametersHolder) -> CartViewModel = {
        parameterSet: ParametersHolder ->
    CartViewModel(get<LoadCountriesUseCase>(), get<CreateAddress>(), get<AuthTokenStore>())
}
