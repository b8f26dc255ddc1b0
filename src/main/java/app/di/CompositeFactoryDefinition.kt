/*
 * Builds a ConvertCurrencyUseCase from the scope's CartRepository and AuthTokenStore, passed in
 * that order; resolution fails if either type has no definition in the scope.
 */
package app.di

import app.purchase2.ConvertCurrencyUseCase
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository

object CompositeFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ConvertCurrencyUseCase(
            scope.get<CartRepository>(),
            scope.get<AuthTokenStore>()
        )
    }
}
