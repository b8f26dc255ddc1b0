/*
 * Builds a CreateAccountDoneViewModel from the VerifyTokenUseCase in the scope, a use case type
 * that UserFactoryDefinition constructs from a UserRepository.
 */
package app.di

import b2.VerifyTokenUseCase
import app.createaccount.CreateAccountDoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CreateAccountDoneViewModel(
            scope.get<VerifyTokenUseCase>()
        )
    }
}
