/*
 * Takes no input and passes the repository's Result through unchanged, whether it is a success or
 * an error.
 */
package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import repository.NotificationRepository

/** The unread counts behind the me tab's badges (GET /v1/notification-groups). */
class GetNotificationGroupsUseCase(
    private val repository: NotificationRepository
) : UseCase<Result<NotificationGroupModel>, UseCase.UseCaseNoParams>() {

    override suspend fun execute(params: UseCaseNoParams): Result<NotificationGroupModel> =
        repository.getNotificationGroups()
}
