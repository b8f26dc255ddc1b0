/*
 * Creates a ConsignmentUseCase around the ConsignmentRepository that the surrounding Koin scope
 * supplies each time the lambda runs.
 */
package app.di

import app.usecase.ConsignmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository

val ConsignmentUseCaseFactory: Scope.(ParametersHolder) -> ConsignmentUseCase = {
        parameterSet: ParametersHolder ->
    ConsignmentUseCase(repository = get<ConsignmentRepository>())
}
