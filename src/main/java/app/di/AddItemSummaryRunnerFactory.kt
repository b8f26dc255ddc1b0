/*
 * Builds an AddItemSummaryRunner around the ConsignmentRepository resolved from the Koin scope in
 * which the lambda runs.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ConsignmentRepository
import app.usecase.AddItemSummaryRunner

val AddItemSummaryRunnerFactory: Scope.(ParametersHolder) -> AddItemSummaryRunner = {
        parameterSet: ParametersHolder ->
    AddItemSummaryRunner(repository = get<ConsignmentRepository>())
}
