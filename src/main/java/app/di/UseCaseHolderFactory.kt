/*
 * Creates UseCaseHolder backed by the ConsignmentRepository resolved from the current Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository
import app.usecase.UseCaseHolder

val UseCaseHolderFactory: Scope.(ParametersHolder) -> UseCaseHolder = {
        parameterSet: ParametersHolder ->
    UseCaseHolder(repository = get<ConsignmentRepository>())
}
