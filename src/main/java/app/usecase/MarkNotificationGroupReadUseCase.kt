package app.usecase

import app.domain.interactor.UseCase
import com.tortalin.android.core.domain.base.entity.Result
import repository.NotificationRepository

/** Marks one notification group, by its type, as read (PUT /v1/notification-groups). */
class MarkNotificationGroupReadUseCase(
    private val repository: NotificationRepository
) : UseCase<Result<Any?>, String>() {

    override suspend fun execute(params: String): Result<Any?> = repository.markNotificationRead(params)
}
