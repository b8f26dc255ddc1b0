/*
 * Builds a GetMyViewAppointmentItemsUseCase from two scope lookups, first the
 * AppointmentRepository and then the UserRepository, matching the constructor's positional order;
 * parameters are ignored.
 */
package app.di

import app.usecase.GetMyViewAppointmentItemsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.AppointmentRepository
import repository.UserRepository

object PairedDependencyFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetMyViewAppointmentItemsUseCase(
            scope.get<AppointmentRepository>(),
            scope.get<UserRepository>()
        )
    }
}
