/*
 * Abstract contract for fetching notification groups and marking single notifications read.
 */
package repository

import base.BaseRepository
import com.tortalin.android.core.domain.base.entity.Result
import com.tortalin.firstluxury.domain.model.NotificationGroupModel
import com.tortalin.firstluxury.data.api.dto.NotificationGroupApiDto

abstract class NotificationRepository : BaseRepository(0) {

    abstract suspend fun getNotificationGroups(): Result<NotificationGroupModel>
    /**
     * The payload is untyped (Any?), so callers can act only on success or failure.
     */
    abstract suspend fun markNotificationRead(id: String): Result<Any?>

    abstract fun toDomain(networkDto: NotificationGroupApiDto): NotificationGroupModel
}
