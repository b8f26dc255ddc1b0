/*
 * Creates a ConsignmentFeeUseCase backed by the ConsignmentRepository resolved from the current
 * Koin scope on each invocation.
 */
package app.di

import consignment.ConsignmentFeeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository

val ConsignmentFeeUseCaseFactory: Scope.(ParametersHolder) -> ConsignmentFeeUseCase = {
        parameterSet: ParametersHolder ->
    ConsignmentFeeUseCase(repository = get<ConsignmentRepository>())
}
