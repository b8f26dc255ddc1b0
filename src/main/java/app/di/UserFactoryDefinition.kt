/*
 * Builds a VerifyTokenUseCase from the scope's UserRepository; ProfileViewModelDefinition asks the
 * scope for this use case type.
 */
package app.di

import b2.VerifyTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

object UserFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return VerifyTokenUseCase(
            scope.get<UserRepository>()
        )
    }
}
