/*
 * Builds a LoadCountriesUseCase from the scope's UserRepository and AuthTokenStore, in that
 * constructor order; lookup parameters are not used.
 */
package app.di

import b2.LoadCountriesUseCase
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

object RepositoryFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return LoadCountriesUseCase(
            scope.get<UserRepository>(),
            scope.get<AuthTokenStore>()
        )
    }
}
