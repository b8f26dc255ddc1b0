/*
 * Creates LoadCartSummary backed by the UserRepository resolved from the enclosing Koin scope at
 * invocation.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository
import app.usecase.LoadCartSummary

val LoadCartSummaryFactory: Scope.(ParametersHolder) -> LoadCartSummary = {
        parameterSet: ParametersHolder ->
    LoadCartSummary(repository = get<UserRepository>())
}
