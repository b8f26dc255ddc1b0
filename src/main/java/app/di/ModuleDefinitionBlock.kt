/*
 * Fills the given Koin module with five singletons, each created once from its definition object
 * the first time its type is requested.
 */
package app.di

import app.api.ApiService
import app.api.AuthInterceptor
import app.api.RefreshTokenService
import app.api.TokenAuthenticator
import app.api.FailureMapper as ErrorHandler
import org.koin.core.module.Module

object ModuleDefinitionBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ApiService>(definition = ApiServiceDefinition)
        module.single<RefreshTokenService>(definition = RefreshTokenServiceDefinition)
        module.single<AuthInterceptor>(definition = AuthInterceptorDefinition)
        module.single<TokenAuthenticator>(definition = TokenAuthenticatorDefinition)
        // ErrorHandler is an alias of FailureMapper, so this singleton is bound and looked up
        // under that type.
        module.single<ErrorHandler>(definition = ErrorMapperDefinition)
    }
}
