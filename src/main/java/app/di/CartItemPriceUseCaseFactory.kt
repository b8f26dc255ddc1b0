/*
 * Creates a CartItemPriceUseCase wired to the CartRepository that the enclosing Koin scope
 * resolves.
 */
package app.di

import app.purchase2.CartItemPriceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository

val CartItemPriceUseCaseFactory: Scope.(ParametersHolder) -> CartItemPriceUseCase = {
        parameterSet: ParametersHolder ->
    CartItemPriceUseCase(repository = get<CartRepository>())
}
