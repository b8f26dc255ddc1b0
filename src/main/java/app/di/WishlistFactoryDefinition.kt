/*
 * Builds an ItemPriceUseCase from the CartRepository in the Koin scope; the parameters given at
 * lookup are not read.
 */
package app.di

import app.purchase2.ItemPriceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository

object WishlistFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ItemPriceUseCase(
            scope.get<CartRepository>()
        )
    }
}
