/*
 * Builds a GetItemByIdAndCurrencyUseCase over the scope's OfferRepository, one of several use
 * cases in this package that share that repository type.
 */
package app.di

import app.usecase.GetItemByIdAndCurrencyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository

object SearchFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetItemByIdAndCurrencyUseCase(
            scope.get<OfferRepository>()
        )
    }
}
