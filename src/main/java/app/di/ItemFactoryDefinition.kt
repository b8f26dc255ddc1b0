/*
 * Builds a MarkNotificationGroupReadUseCase from the NotificationRepository in the Koin scope.
 * AccountFactoryDefinition hands this same repository type to GetNotificationGroupsUseCase.
 */
package app.di

import app.domain.interactor.MarkNotificationGroupReadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.NotificationRepository

object ItemFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MarkNotificationGroupReadUseCase(
            scope.get<NotificationRepository>()
        )
    }
}
