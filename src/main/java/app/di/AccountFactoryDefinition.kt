/*
 * Builds a GetNotificationGroupsUseCase for Koin. Its only dependency, the NotificationRepository,
 * is resolved from the scope on each call.
 */
package app.di

import app.domain.interactor.GetNotificationGroupsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.NotificationRepository

object AccountFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetNotificationGroupsUseCase(
            scope.get<NotificationRepository>()
        )
    }
}
