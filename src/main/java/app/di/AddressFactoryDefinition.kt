/*
 * Builds a ConvertCurrencyUseCase, imported here under the alias GetCartUseCase. It takes the
 * scope's CartRepository and a second dependency whose type Kotlin infers from the constructor.
 */
package app.di

import app.purchase2.ConvertCurrencyUseCase as GetCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository

object AddressFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetCartUseCase(
            scope.get<CartRepository>(), scope.get()
        )
    }
}
