/*
 * Builds a SubmitDeliveryRequest from the OfferRepository in the scope and returns a new object on
 * every invocation.
 */
package app.di

import app.usecase.SubmitDeliveryRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository

object SingleDependencyFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SubmitDeliveryRequest(
            scope.get<OfferRepository>()
        )
    }
}
