/*
 * Creates a LoginFormViewModel that receives the ResetPasswordUseCase resolved from the Koin
 * scope; the parameters are ignored.
 */
package app.di

import b2.ResetPasswordUseCase
import app.auth.LoginFormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return LoginFormViewModel(scope.get<ResetPasswordUseCase>())
    }
}
