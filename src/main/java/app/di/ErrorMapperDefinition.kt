/*
 * Builds an ApiFailure.ErrorMapper from the scope's AuthTokenStore; unlike the other definitions
 * here, it declares its concrete return type rather than Any.
 */
package app.di

import app.api.ApiFailure
import app.database.AuthTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorMapperDefinition : (Scope, ParametersHolder) -> ApiFailure.ErrorMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiFailure.ErrorMapper {
        return ApiFailure.ErrorMapper(scope.get<AuthTokenStore>())
    }
}
