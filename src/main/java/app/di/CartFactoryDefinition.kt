/*
 * Supplies Koin with a RefreshCartUseCase built around the CartRepository resolved from the
 * calling scope; any parameters passed in are ignored.
 */
package app.di

import app.purchase2.RefreshCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository

object CartFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RefreshCartUseCase(
            scope.get<CartRepository>()
        )
    }
}
