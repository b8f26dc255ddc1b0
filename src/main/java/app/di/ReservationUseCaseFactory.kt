/*
 * Creates ReservationUseCase backed by the ConsignmentRepository that the current Koin scope
 * resolves on each call.
 */
package app.di

import consignment.ReservationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository

val ReservationUseCaseFactory: Scope.(ParametersHolder) -> ReservationUseCase = {
        parameterSet: ParametersHolder ->
    ReservationUseCase(repository = get<ConsignmentRepository>())
}
