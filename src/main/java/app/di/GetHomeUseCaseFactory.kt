/*
 * Assembles GetHomeUseCase from the offer, appointment and user repositories, each resolved from
 * scope and passed positionally in that constructor order.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.AppointmentRepository
import repository.OfferRepository
import repository.UserRepository
import app.usecase.GetHomeUseCase

val GetHomeUseCaseFactory: Scope.(ParametersHolder) -> GetHomeUseCase = {
        parameterSet: ParametersHolder ->
    GetHomeUseCase(get<OfferRepository>(), get<AppointmentRepository>(), get<UserRepository>())
}
