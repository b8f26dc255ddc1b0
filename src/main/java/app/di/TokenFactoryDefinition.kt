/*
 * Builds a GetAppointmentByIdUseCase from the OfferRepository resolved in the scope, not from the
 * AppointmentRepository that PairedDependencyFactory uses.
 */
package app.di

import app.usecase.GetAppointmentByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.OfferRepository

object TokenFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetAppointmentByIdUseCase(
            scope.get<OfferRepository>()
        )
    }
}
