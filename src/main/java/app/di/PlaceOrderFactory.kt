/*
 * Builds PlaceOrder on the CartRepository that the enclosing Koin scope resolves at invocation.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository
import app.usecase.PlaceOrder

val PlaceOrderFactory: Scope.(ParametersHolder) -> PlaceOrder = {
        parameterSet: ParametersHolder ->
    PlaceOrder(repository = get<CartRepository>())
}
