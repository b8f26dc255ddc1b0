/*
 * Builds a MakeOfferUseCase, referenced here by the alias PublishOfferUseCase, from the
 * OfferRepository resolved in the Koin scope.
 */
package app.di

import app.usecase.MakeOfferUseCase as PublishOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository

object OrderFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PublishOfferUseCase(
            scope.get<OfferRepository>()
        )
    }
}
