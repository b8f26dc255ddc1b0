/*
 * Assembles ProfileViewModel by named arguments from three scope-resolved use cases:
 * LoadCountriesUseCase, LogoutUseCase and GetMyViewAppointmentItemsUseCase, each of which needs
 * its own resolvable definition.
 */
package app.di

import b2.LoadCountriesUseCase
import b2.LogoutUseCase
import app.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.usecase.GetMyViewAppointmentItemsUseCase

val ProfileViewModelFactory: Scope.(ParametersHolder) -> ProfileViewModel = {
        parameterSet: ParametersHolder ->
    ProfileViewModel(userRepository = get<LoadCountriesUseCase>(), appointmentRepository = get<LogoutUseCase>(), currencyUseCase = get<GetMyViewAppointmentItemsUseCase>())
}
